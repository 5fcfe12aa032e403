package com.quadeno.wende.app.main_in_home.contract;

import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.base.IBaseView;

import java.util.List;

/**
 * Contract between the delivery list screen and its presenter; the view gets results and the
 * presenter loads pages.
 */
public interface DeliverContract {
    interface DeliverPresent{
        /**
         * The user id and page number are passed as strings, as the request carries them.
         */
        void HttpGetDeliverList(String u_id,String page);

        /**
         * Tells the view whether another page can be requested after the last load.
         */
        boolean isHasNext();
    }
    interface DeliverView extends IBaseView {
        void showSuc(int resId);
        void showFail(int resId);
        void showListData(List<DeliverList.DataBean.ListBean> listBeans);

    }
}
