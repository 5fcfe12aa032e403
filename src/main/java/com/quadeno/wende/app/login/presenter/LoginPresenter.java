/*
 * Drives password login in two stages. First an HTTP login sends the RSA-encrypted password; then
 * a JMessageClient IM login uses the phone as the user name. The view hears of success only after
 * the IM login reports IMCode.Suc. HTTP failures show the server's message, and transport or IM
 * failures show a fixed message string. Profile data is stored in shared preferences between the
 * two stages.
 */
package com.quadeno.wende.app.login.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.login.model.LoginUser;
import com.quadeno.wende.app.login.model.webmodel.LoginWeb;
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

public class LoginPresenter extends BasePresenter implements LoginContract.LoginPresenter {

    private LoginContract.LoginView mView;
    private CompositeDisposable mCompositeDisposable;

    public LoginPresenter(LoginContract.LoginView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void HttpLogin(final String phone, String pwd) {
        // Encrypts on the calling thread before subscribing, parsing the public key from
        // RsaUtils.key on every call. A null pwd throws here.
        String newPwd = RsaUtils.encryptDataByPublicKey(pwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        String time = HttpOther.getMyTime();
        String sign = HttpOther.getMyNum(time);
        // w is the value HttpOther.getMyNum derives from time, and five is time itself.
        LoginWeb web = new LoginWeb(phone, newPwd, sign, time);

        Disposable disposable = App.apiService(ApiService.class).toLogin(web)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<LoginUser>() {
                    @Override
                    public void accept(LoginUser loginuser) throws Exception {
                        LogUtils.v("msg:" + loginuser.getMsg() + ";code:" + loginuser.getCode());

                        if (loginuser.getCode() == ErrorCode.Suc) {
                            // Writes the phone, u_id, token, nickname, street id and head image,
                            // then isUserLogin. These stay set even if the IM login below reports
                            // failure.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("phone", phone);
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("u_id", loginuser.getData().getU_id());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("token", loginuser.getData().getToken());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("name", loginuser.getData().getNick_name());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("street", loginuser.getData().getStreet_id());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("img", loginuser.getData().getHead_images());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putBooleanSP("isUserLogin", true);
                            // The view is told of success from imLogin's callback, not here.
                            imLogin(phone);

                        } else if (ErrorCode.PhoneNotRegister == loginuser.getCode()) {
                            mView.showFail(loginuser.getMsg());
                        } else if (ErrorCode.PwdWrong == loginuser.getCode()) {
                            mView.showFail(loginuser.getMsg());
                        } else {
                            mView.showFail(loginuser.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.v(throwable.toString());
                        // LoginView.showFail takes a String, so a fixed message is passed here
                        // instead of a resource id.
                        mView.showFail("网络异常，请检查网络");
                    }
                });
        // Ties the request to the owner's composite so that clearing it cancels the call; a null
        // or disposed composite leaves it untracked.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Logs in to JMessageClient with the phone as the user name and a fixed password. The
     * callback's result code i selects either showSuc(login_suc) or the fixed failure message.
     */
    private void imLogin(String phone) {
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.v("极光登录：i:" + i + ";s:" + s);
                if (IMCode.Suc == i)
                   mView.showSuc(R.string.login_suc);
                else
                    mView.showFail("网络异常，请检查网络");
            }
        });
    }
}
