/*
 * Checks the saved session when the app opens and then logs the user into JMessage. HttpGetMyRank
 * builds a rank request from values cached in shared preferences (street, name, optional image,
 * u_id, token), plus a time and a sign derived from it. A success code leads to an IM login with
 * the cached phone, and the IM result decides between toMain and toExit. A token error exits at
 * once, while any other code or a thrown error shows the generic web error.
 */
package com.quadeno.wende.app.login.presenter;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.main_in_home.model.RankMy;
import com.quadeno.wende.app.main_in_home.model.webmodel.RankMyWeb;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.im.IMCode;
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

public class OpenPresenter extends BasePresenter implements LoginContract.OpenPresenter {

    private LoginContract.OpenView mView;
    private CompositeDisposable mCompositeDisposable;
    public OpenPresenter(LoginContract.OpenView view, CompositeDisposable mCompositeDisposable) {
        super(view, mCompositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    /**
     * The body is empty, so calling this sends no request and changes no view state.
     */
    @Override
    public void HttpCheckVersion() {

    }

    @Override
    public void HttpGetMyRank() {
        String street_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("street");
        String nick_name = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("name");
        String img = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("img");
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        // The sign is computed from this exact time value, so both must come from the same pair of
        // calls and be sent together.
        String time = HttpOther.getMyTime();
        String sign = HttpOther.getMyNum(time);
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        RankMyWeb rankMyWeb;
        // TextUtils.isEmpty is true for null or a zero-length string, and in that case the
        // constructor without img is used; otherwise the image value is included in the request.
        if (TextUtils.isEmpty(img)){
            rankMyWeb = new RankMyWeb(street_id,nick_name,u_id,sign,time,token);
        }else {
            rankMyWeb = new RankMyWeb(street_id,nick_name,img,u_id,sign,time,token);
        }
        Disposable disposable = App.apiService(ApiService.class).toGetMyRank(rankMyWeb)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<RankMy>() {
                    @Override
                    public void accept(RankMy rankMy) throws Exception {
                        // The returned rank data is never read here. Only the code decides the
                        // next step.
                        if (rankMy.getCode() == ErrorCode.Suc) {
                            // The "phone" key is written by RegisterPresenter on successful
                            // registration; RegisterNextPresenter does not write it.
                            String phone = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("phone");
                            imLogin(phone);
                        }else if (ErrorCode.TokenError == rankMy.getCode()){
                            // logged in elsewhere
                            mView.toExit();
                        }else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors arrive here and get the same message as an
                        // unknown server code, but do not trigger toExit.
                        mView.showFail(R.string.web_error);
                    }
                });
        // When the container is null or already disposed, the subscription is not tracked and
        // cannot be cancelled with the view.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void imLogin(String phone){
        // The phone is the user name, and the password literal must match the one both register
        // presenters use when creating the IM account, or every login here fails.
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.v("极光登录：i:"+i+";s:"+s);
                // Every IM result other than IMCode.Suc sends the view to toExit rather than
                // showing an error.
                if (IMCode.Suc==i) {
                    mView.toMain();
                }else {
                    mView.toExit();
                }
            }
        });
    }
}
