/*
 * Changes the user's display name both in the IM account (JMessageClient) and on the app server,
 * and reports the outcome to a MineContract.InformationNameView. imVerifyName sets the nickname on
 * the IM user and calls HttpChangeName only if that update succeeds. HttpChangeName sends the name
 * with the user id, token, time value and derived number taken from preferences. A server success
 * stores the name locally under name, a token error exits, and other codes or errors show a
 * failure string. If there is no IM user info, imVerifyName exits instead.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.NameChange;
import com.quadeno.wende.app.main_in_home.model.webmodel.NameWeb;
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

public class InformationNamePresenter extends BasePresenter implements MineContract.InformationNamePresent {


    private CompositeDisposable mCompositeDisposable;
    private MineContract.InformationNameView mView;

    public InformationNamePresenter(MineContract.InformationNameView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpChangeName(final String name) {
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String time = HttpOther.getMyTime();
        String num = HttpOther.getMyNum(time);
        NameWeb myweb = new NameWeb(u_id, name, num, time, token);
        Disposable mDisposable = App.apiService(ApiService.class).toChangeName(myweb)
                .compose(RxSchedulers.<NameChange>io_main())
                .subscribe(new Consumer<NameChange>() {
                    @Override
                    public void accept(NameChange nameChange) throws Exception {
                        if (nameChange.getCode() == ErrorCode.Suc) {
                            // The name is stored only on success, so a rejected or failed request
                            // leaves the saved name unchanged.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).putSP("name", name);
                            mView.showSuc(R.string.change_suc);
                        } else if (ErrorCode.TokenError == nameChange.getCode()) {
                            // A token error exits without a message, as in
                            // InformationGenderPresenter.
                            mView.toExit();
                        } else {
                            mView.showFail(R.string.change_fail);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged before the user sees the generic web_error string.
                        LogUtils.v("error:" + throwable.toString());
                        mView.showFail(R.string.web_error);


                    }
                });
        // The subscription is added only when the container is non-null and not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }

    @Override
    public void imVerifyName(final String name) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        // A null IM user info is handled by toExit below rather than by a failure message.
        if (null != myInfo){
            myInfo.setNickname(name);
            // The server request waits for this callback, so the server name changes only after
            // the IM nickname update reports its status.
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    if (IMCode.Suc == status){
                        // HttpChangeName runs its own subscription. Its outcome, not this
                        // callback, decides which message the user sees.
                        HttpChangeName(name);
                        // The IM info is fetched again and its nickname updated a second time
                        // after the server request starts. The result of this second update is
                        // ignored.
                        UserInfo userInfo = JMessageClient.getMyInfo();
                        userInfo.setNickname(name);
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {

                            }
                        });
                    }else {
                        // An IM failure stops here, so the server is not asked to change the name.
                        mView.showFail(R.string.change_fail);
                    }

                }
            });

        }
        else {
            mView.toExit();
        }

    }
}
