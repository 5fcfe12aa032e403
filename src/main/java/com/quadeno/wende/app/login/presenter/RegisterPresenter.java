/*
 * Registers in a single step: requests an SMS code for a phone, then sends the phone, code and
 * both password entries, and creates a matching JMessage account. HttpGetCode reports to the view
 * through getCodeSuc, getCodeFail and showFail, depending on the returned code. HttpRegister
 * RSA-encrypts both passwords and adds a time and a sign derived from it. On success it saves the
 * phone, user id, token, nick name and street to shared preferences, which OpenPresenter later
 * reads. The view gets showSuc only after the IM account is created. Each subscription joins the
 * shared CompositeDisposable while that container is live.
 */
package com.quadeno.wende.app.login.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.model.RegisterNext;
import com.quadeno.wende.app.login.model.VerificationCode;
import com.quadeno.wende.app.login.model.webmodel.RegisterWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.im.IMCode;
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

public class RegisterPresenter extends BasePresenter implements RegisterContract.RegisterPresent {

    private RegisterContract.RegisterView mView;
    private CompositeDisposable mCompositeDisposable;
    public RegisterPresenter(RegisterContract.RegisterView view, CompositeDisposable mCompositeDisposable) {
        super(view,mCompositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void HttpGetCode(String phone) {
        Disposable disposable = App.apiService(ApiService.class).toGetCode(phone)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode verificationCode) throws Exception {
                        // Both the code and the message are logged before branching, which helps
                        // when an unexpected code reaches the final branch.
                        LogUtils.v("code:"+verificationCode.getCode()+";msg:"+verificationCode.getMsg());
                        // Phone-exists is checked before success and shows its own message.
                        // getCodeFail is not called on this path.
                        if (ErrorCode.PhoneExist == verificationCode.getCode()){
                            mView.showFail(R.string.login_phone_exist);
                        }else
                        if (verificationCode.getCode()==ErrorCode.Suc) {
                            mView.getCodeSuc();
                        }else {
                            // Only an unknown code calls getCodeFail, and it also shows the
                            // generic error.
                            mView.getCodeFail();
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error shows the generic message but does not call getCodeFail,
                        // so the view gets no code-failure signal on this path.
                        LogUtils.v(throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpRegister(final String phone, String code, String pwd, String re_pwd) {
        // Each password is encrypted on its own with the app's public key, after UTF-8 encoding,
        // the Android default. A null value throws before any request.
        pwd = RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        re_pwd = RsaUtils.encryptDataByPublicKey(re_pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        // The sign is computed from this time value, and both are sent together.
        String time = HttpOther.getMyTime();
        String sign = HttpOther.getMyNum(time);
        // The argument order here is phone, code, pwd, re_pwd, sign, time, which differs from
        // RegisterNextWeb, where the passwords come before the code.
        RegisterWeb registerWeb = new RegisterWeb(phone,code,pwd,re_pwd,sign,time);
        Disposable disposable = App.apiService(ApiService.class).toRegister(registerWeb)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RegisterNext>() {
                    @Override
                    public void accept(RegisterNext registerNext) throws Exception {
                        LogUtils.v("msg:"+registerNext.getMsg()+";code:"+registerNext.getCode());
                        if (registerNext.getCode()==ErrorCode.Suc) {
                            // The phone is saved here because OpenPresenter reads the "phone" key
                            // for its IM login. getData is assumed non-null on success.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("phone",phone);
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("u_id", registerNext.getData().getU_id());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("token", registerNext.getData().getToken());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("name", registerNext.getData().getNick_name());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("street", registerNext.getData().getStreet_id());
                            // The preferences are written before the IM call, so they stay saved
                            // even if IM registration fails.
                            imRegister(phone);
                        }else if (ErrorCode.PhoneExist == registerNext.getCode()) {
                            mView.showFail(R.string.login_phone_exist);
                        }else if(ErrorCode.CodeError == registerNext.getCode()) {
                            mView.showFail(R.string.code_error);
                        }else {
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
        // When the container is null or disposed, the request still runs but cannot be cancelled
        // with the view.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * The IM user name and nickname are both the phone, and the password literal must match
     * OpenPresenter's login so the account can be used later.
     */
    private void imRegister(final String phone){
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        info.setNickname(phone);
        JMessageClient.register(phone, "123456", info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Only an IM result equal to IMCode.Suc shows registration success; any other
                // value shows the generic error.
                if (IMCode.Suc == i) {
                    mView.showSuc(R.string.register_suc);
                }else {
                    mView.showFail(R.string.web_error);
                }
            }
        });
    }
}
