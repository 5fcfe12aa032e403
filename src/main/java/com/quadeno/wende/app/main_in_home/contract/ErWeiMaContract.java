/*
 * Declares the presenter and view pair for the ErWeiMa screen. The presenter takes a user id with
 * an int download flag, a version code, or a user id with a server id. The view gets back data
 * objects or int failure codes, with failures kept apart from data.
 */
package com.quadeno.wende.app.main_in_home.contract;

import com.quadeno.wende.app.main_in_home.model.ErWeiMaData;
import com.quadeno.wende.app.main_in_home.model.GarbagedisposalData;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.base.IBaseView;

public interface ErWeiMaContract {
    interface ErWeiMaPresent{
        void Codeverification(String u_id, int download);

        void HttpCheckVersion(int versionCode);

        void Garbagedisposal(String u_id, String server_id);
    }
    interface ErWeiMaView extends IBaseView {
        void showErWeiMaData(ErWeiMaData erWeiMaData);
        void showErWeiMaFailCode(int code);
        void showGarbageData(GarbagedisposalData garbagedisposalData);
        void showGarbageFailCode(int code);
        void getUrl(updateAppData updateAppData);
    }
}
