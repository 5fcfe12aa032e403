/*
 * Finishes the second registration step by sending the phone, both password entries and the SMS
 * code to the server, then creating a matching JMessage account. Both passwords are RSA-encrypted
 * with the app's public key, and the request carries a time plus a sign derived from it. On a
 * success code the user id, token, nick name and street from the response are saved to shared
 * preferences before the IM registration starts. The view sees showSuc only after both the server
 * and the IM steps succeed.
 */
package com.quadeno.wende.app.login.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.model.RegisterNext;
import com.quadeno.wende.app.login.model.webmodel.RegisterNextWeb;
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

public class RegisterNextPresenter extends BasePresenter implements RegisterContract.NextPresent {
    private RegisterContract.NextView mView;
    private CompositeDisposable mCompositeDisposable;
    public RegisterNextPresenter(RegisterContract.NextView view, CompositeDisposable mCompositeDisposable) {
        super(view,mCompositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void HttpRegisterTwo(final String phone, String pwd, String re_pwd, String code) {
        // getBytes uses the default charset, which is UTF-8 on Android. A null pwd or re_pwd
        // throws here, before any request is made.
        pwd = RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        re_pwd = RsaUtils.encryptDataByPublicKey(re_pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        // The sign is derived from this time value, so the two are passed together into the
        // request.
        String time = HttpOther.getMyTime();
        String sign = HttpOther.getMyNum(time);
        RegisterNextWeb registerNextWeb = new RegisterNextWeb(phone,pwd,re_pwd,code,sign,time);
        Disposable disposable = App.apiService(ApiService.class).toRegisterNext(registerNextWeb)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RegisterNext>() {
                    @Override
                    public void accept(RegisterNext registerNext) throws Exception {
                        LogUtils.v("msg:"+registerNext.getMsg()+";code:"+registerNext.getCode());
                        if (registerNext.getCode()==ErrorCode.Suc) {
                            // On success, getData is assumed to be non-null. Unlike
                            // RegisterPresenter, this step does not store "phone", which
                            // OpenPresenter later reads.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("u_id", registerNext.getData().getU_id());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("token", registerNext.getData().getToken());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("name", registerNext.getData().getNick_name());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("street", registerNext.getData().getStreet_id());
                            // The preferences are already written at this point, so they stay
                            // saved even when the IM registration fails and the view shows an
                            // error.
                            imRegister(phone);
                        }else {
                            // Every non-success code, including phone-exists or wrong-code, maps
                            // to the generic web error here.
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
        // The subscription is only tracked while the shared container exists and is not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void imRegister(final String phone){
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        // The IM nickname is the phone number, not the nick name returned by the server.
        info.setNickname(phone);
        JMessageClient.register(phone, "123456", info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The IM result, not the server result, decides whether the view shows success.
                if (IMCode.Suc == i) {
                    mView.showSuc(R.string.register_suc);
                }else {
                    mView.showFail(R.string.web_error);
                }
            }
        });
    }
}
