/*
 * Declares view and presenter callbacks for password login, SMS code login, and an OpenView that
 * routes to login or main. Presenters call back into their views. LoginView reports failure with a
 * String, while the other views take string resource ids. Model declares nothing.
 */
package com.quadeno.wende.app.login.contract;

import com.quadeno.wende.base.IBaseView;

public interface LoginContract {

    interface Model{

    }

    interface LoginView extends IBaseView {

        void showFail(String error);

        void showSuc(int resId);
    }

    interface LoginPresenter{

        void HttpLogin(String phone,String pwd);
    }

    interface LoginCodeView extends IBaseView {
        void showFail(int resId);

        void showSuc(int resId);

        void getCodeSuc();

        void getCodeFail();

        /**
         * LoginCodePresenter calls this with the typed phone when the server reports it
         * unregistered.
         */
        void toRegisterNext(String phone);

        void toRegister();
    }

    interface LoginCodePresenter {

        void HttpGetCode(String phone);

        void HttpLogin(String phone,String code);
    }

    interface OpenView extends IBaseView {

        void showFail(int resId);

        void showSuc(int resId);

        void toLogin();

        void toMain();
    }

    interface OpenPresenter{

        void HttpGetMyRank();

        void HttpCheckVersion();
    }

}
