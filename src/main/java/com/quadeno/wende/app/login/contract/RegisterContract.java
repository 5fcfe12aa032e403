/*
 * Declares presenter and view pairs for one-step registration, password reset, and a two-step
 * registration split into One and Next. Each presenter takes raw form input, including both
 * password entries where there are passwords. Views get string resource ids for messages and
 * separate callbacks for SMS code results. ForgetPresenter implements ForgetPresent against
 * ForgetView.
 */
package com.quadeno.wende.app.login.contract;

import com.quadeno.wende.base.IBaseView;

public interface RegisterContract {

    interface RegisterPresent {

        void HttpRegister(String phone,String code,String pwd,String pwd2);

        void HttpGetCode(String phone);
    }

    interface RegisterView extends IBaseView {

        void showFail(int resId);

        void showSuc(int resId);

        void getCodeSuc();

        void getCodeFail();

        void showTestCode(String code);
    }

    interface ForgetPresent {

        void HttpForget(String phone,String code,String pwd,String pwd2);

        void HttpGetCode(String phone);
    }

    interface ForgetView extends IBaseView {

        void showFail(int resId);

        void showSuc(int resId);

        void getCodeSuc();

        void getCodeFail();
    }


    interface OnePresent {

        void HttpRegisterOne(String phone,String code);

        void HttpGetCode(String phone);
    }

    interface OneView extends IBaseView {

        void showFail(int resId);

        void toNext();

        void showTest(String phone,String code);
    }

    interface NextPresent {

        void HttpRegisterTwo(String phone,String pwd,String pwd2,String code);
    }

    interface NextView extends IBaseView {

        void showFail(int resId);

        void showSuc(int resId);

        void showTest(String phone,String code);
    }
}
