/*
 * Declares the presenter and view pairs behind the account screens: password change and reset,
 * head image, nickname, gender, credit history, settings and opening a web page. Every view here
 * declares showSuc and showFail taking an int id. The pairs share no state with one another.
 */
package com.quadeno.wende.app.main_in_home.contract;

import android.content.Context;

import com.quadeno.wende.app.main_in_home.model.CreditListData;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.base.IBaseView;

import java.io.File;
import java.util.List;

public interface MineContract {
    interface VerifyPwdPresent {
        /**
         * The new password, its confirmation, then the old password (the VerifyPwdWeb order).
         */
        void HttpVerifyPwd(String pwd, String pwd2, String old_password);

    }

    interface VerifyPwdView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);

        void toForget();
    }

    interface ForgetPwdPresent {
        /**
         * Arguments come in the order phone, password, code.
         */
        void HttpForgetPwd(String cell_phone, String pwd, String smd_code);
    }

    interface ForgetPwdView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);
    }

    interface InformationPresent {
        /**
         * Both this and imVerifyHead take the chosen image as a File. HeadWeb's fields hold only a
         * String is_file, never the file itself.
         */
        void HttpChangeHead(File file);

        void imVerifyHead(File file);
    }

    interface InformationView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);

        void refreshData();
    }

    interface InformationNamePresent {
        void HttpChangeName(String name);

        void imVerifyName(String name);
    }

    interface InformationNameView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);
    }

    interface InformationGenderPresent {
        void HttpChangeGender(String gender);
    }

    interface InformationGenderView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);

    }

    interface CreditPresent {
        void HttpGetCredit();

        /**
         * HttpGetCredit takes no page argument, so whatever paging this answers for has to be
         * tracked inside the presenter.
         */
        boolean isHasNext();
    }

    interface CreditView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);

        void showData(List<CreditListData.DataBean.HistoryBean> historyBeans);

    }
    interface SetPresent {
        void HttpCheckVersion(int versionCode);

        void HttpLogout();
    }

    interface SetView extends IBaseView {
        void showSuc(int resId);

        void showFail(int resId);
        void getUrl(updateAppData updateAppData);

        void toLogin();
    }
    interface WebViewPresent {
        /**
         * Unlike the others, this presenter has no matching view and takes the Context directly,
         * so any screen holding a Context can call it.
         */
        void toWebView(Context context, String url, String title);
    }

}
