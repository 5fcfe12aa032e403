/*
 * Drives SMS-code login. One call asks the server to send a code; the other logs in with the phone
 * and that code. On success it saves the user's id, token, nickname and street id in shared
 * preferences and sets isUserLogin. The reset flow reads that id and token back. An unregistered
 * phone sends the view to registration with that phone instead of showing an error.
 */
package com.quadeno.wende.app.login.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.login.model.LoginUser;
import com.quadeno.wende.app.login.model.VerificationCode;
import com.quadeno.wende.app.login.model.webmodel.LoginCodeWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.HttpOther;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginCodePresenter extends BasePresenter implements LoginContract.LoginCodePresenter {

    private LoginContract.LoginCodeView mView;
    private CompositeDisposable mCompositeDisposable;

    public LoginCodePresenter(LoginContract.LoginCodeView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
    }


    @Override
    public void HttpGetCode(String phone) {
        Disposable disposable = App.apiService(ApiService.class).toGetCode(phone)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode verificationCode) throws Exception {
                        LogUtils.v("code:" + verificationCode.getCode() + ";msg:" + verificationCode.getMsg());

                        // Handled the same way as ForgetPresenter.HttpGetCode: any code other than
                        // Suc calls getCodeFail and then shows web_error.
                        if (verificationCode.getCode() == ErrorCode.Suc) {
                            mView.getCodeSuc();
                        } else {
                            mView.getCodeFail();
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors show web_error only; getCodeFail is not called.
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        // The request is cancelled when the owner clears this composite. It is left untracked if
        // the composite is null or already disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpLogin(final String phone, String code) {
        // The code is sent as typed, whereas the password paths RSA-encrypt first. w gets the
        // value derived from time, and five gets time.
        String time = HttpOther.getMyTime();
        String sign = HttpOther.getMyNum(time);
        LoginCodeWeb web = new LoginCodeWeb(phone, code, sign, time);

        Disposable disposable = App.apiService(ApiService.class).toLoginCode(web)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<LoginUser>() {
                    @Override
                    public void accept(LoginUser loginuser) throws Exception {
                        LogUtils.v("msg:" + loginuser.getMsg() + ";code:" + loginuser.getCode());

                        if (loginuser.getCode() == ErrorCode.Suc) {

                            // getData() is read only in this branch, so a success reply must carry
                            // data or this throws. The preferences are written before showSuc, so
                            // they are already set when the view reacts.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("u_id", loginuser.getData().getU_id());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("token", loginuser.getData().getToken());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("name", loginuser.getData().getNick_name());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("street", loginuser.getData().getStreet_id());
                            // Unlike LoginPresenter, this does not store phone or img, and there
                            // is no IM login before showSuc.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putBooleanSP("isUserLogin", true);
                            mView.showSuc(R.string.login_suc);
                        } else if (ErrorCode.PhoneNotRegister == loginuser.getCode()) {
                            mView.toRegisterNext(phone);
                        } else if (ErrorCode.CodeError == loginuser.getCode()) {
                            mView.showFail(R.string.code_error);
                        } else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures show the generic web_error string.
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
