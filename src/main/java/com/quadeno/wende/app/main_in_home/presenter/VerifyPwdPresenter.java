/*
 * Changes the account password. HttpVerifyPwd RSA-encrypts the new, confirmation and current
 * passwords with the public key from RsaUtils. It bundles them with the stored phone number, u_id,
 * token and the time-derived my_num, then posts them to the server. The reply becomes a success or
 * failure message on the view, and the subscription joins the shared CompositeDisposable like
 * those of the other presenters.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.LogoutData;
import com.quadeno.wende.app.main_in_home.model.webmodel.VerifyPwdWeb;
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

public class VerifyPwdPresenter extends BasePresenter implements MineContract.VerifyPwdPresent {

    private CompositeDisposable mCompositeDisposable;
    private MineContract.VerifyPwdView mView;

    public VerifyPwdPresenter(MineContract.VerifyPwdView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpVerifyPwd(String newPwd, String confirmPwd, String oldPwd) {
        // phone is read from the same preferences as u_id and token, on every call.
        String phoneNum = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("phone");
        // Each password is encrypted separately, and the public key is rebuilt from the key string
        // each time. getBytes uses the platform default charset, and a null password throws here
        // before any request is made.
        String newEnPwd = RsaUtils.encryptDataByPublicKey(newPwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        // New and confirmation passwords are not compared in this method; both are sent encrypted.
        String confirmEnPwd = RsaUtils.encryptDataByPublicKey(confirmPwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        String oldEnPwd = RsaUtils.encryptDataByPublicKey(oldPwd.getBytes(), RsaUtils.keyStrToPublicKey(RsaUtils.key));
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String my_time = HttpOther.getMyTime();
        String my_num = HttpOther.getMyNum(my_time);
        // The argument order is phone, new, confirm, old, then u_id, my_num, my_time and token.
        VerifyPwdWeb webModel = new VerifyPwdWeb(phoneNum, newEnPwd, confirmEnPwd, oldEnPwd, u_id, my_num, my_time, token);

        Disposable disposable = App.apiService(ApiService.class)
                .toVerifyPwd(webModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<LogoutData>() {
                               @Override
                               public void accept(LogoutData data) throws Exception {
                                   // A non-zero code, such as a wrong current password, shows
                                   // the failure.
                                   if (data.getCode() == ErrorCode.Suc) {
                                       mView.showSuc(R.string.change_suc);
                                   } else {
                                       mView.showFail(R.string.change_fail);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is logged before the generic web_error is shown, whereas
                        // an error code in a reply shows change_fail instead.
                        LogUtils.v("error:"+throwable.toString());
                        mView.showFail(R.string.web_error);
                    }
                });
        // A null or already disposed container leaves the request untracked, so it runs to its
        // end.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
