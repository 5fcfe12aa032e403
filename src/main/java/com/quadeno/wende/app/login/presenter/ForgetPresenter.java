/*
 * Drives the password-reset screen. It asks the server for an SMS code for a phone, then submits a
 * reset with that code and two new password entries. Both calls get ApiService from App, compose
 * with RxSchedulers.io_main, and turn the response code, checked against ErrorCode, into view
 * callbacks. The reset reuses the u_id and token that the login presenters save in shared
 * preferences. Each subscription goes into the CompositeDisposable the owner passes in.
 */
package com.quadeno.wende.app.login.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.model.VerificationCode;
import com.quadeno.wende.app.main_in_home.model.LogoutData;
import com.quadeno.wende.app.main_in_home.model.webmodel.ForgetWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.RsaUtils;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.HttpOther;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ForgetPresenter extends BasePresenter implements RegisterContract.ForgetPresent {

    /**
     * Kept as the ForgetView type so that ForgetView-specific callbacks can be called; the same
     * object is also handed to BasePresenter.
     */
    private RegisterContract.ForgetView mView;
    private CompositeDisposable mCompositeDisposable;

    public ForgetPresenter(RegisterContract.ForgetView mView, CompositeDisposable mCompositeDisposable) {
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

                        // Only ErrorCode.Suc counts as success. Any other code calls getCodeFail
                        // and then shows the generic web_error message.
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
                        // Transport failures only show the message; getCodeFail is not called on
                        // this path.
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        // Clearing the owner's composite cancels this request. When the composite is null or
        // already disposed, the subscription is not tracked.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpForget(String phone, String code, String pwd, String pwd2) {
        // Encryption runs synchronously on the calling thread, before the request is subscribed. A
        // null pwd or pwd2 throws here from getBytes.
        String newPwd = RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        String newPwd2 = RsaUtils.encryptDataByPublicKey(pwd2.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        // These are the values the login presenters write on success. Without an earlier login
        // they are whatever getSP returns for a missing key.
        final String u_id =  SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        final String token =  SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String time = HttpOther.getMyTime();
        // sign is derived from time, so time is read first and both go into the same body.
        String sign = HttpOther.getMyNum(time);
        ForgetWeb web = new ForgetWeb(phone, newPwd, newPwd2, code, u_id, sign, time,token);

        Disposable disposable = App.apiService(ApiService.class).toForget(web)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<LogoutData>() {
                    @Override
                    public void accept(LogoutData logoutData) throws Exception {
                        LogUtils.v("msg:" + logoutData.getMsg() + ";code:" + logoutData.getCode());

                        // Maps the reply: Suc shows change_suc, CodeError shows code_error, and
                        // every other code shows web_error.
                        if (logoutData.getCode() == ErrorCode.Suc) {
                            mView.showSuc(R.string.change_suc);
                        } else if (ErrorCode.CodeError == logoutData.getCode()) {
                            mView.showFail(R.string.code_error);
                        } else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
