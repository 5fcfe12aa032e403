/*
 * Backs the settings screen and also serves as the web-view presenter. HttpLogout asks the server
 * to end the session; on success it logs out of the JMessage IM, clears every stored preference
 * and sends the view to login. HttpCheckVersion asks the server about updates for a given version
 * code and hands the reply to the view. toWebView opens WebViewActivity with a URL and a title.
 * Both server requests add their subscriptions to the shared CompositeDisposable.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.LogoutData;
import com.quadeno.wende.app.main_in_home.model.eventmodel.ToMainEvent;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.app.main_in_home.model.webmodel.LogoutWeb;
import com.quadeno.wende.app.main_in_home.view.WebViewActivity;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.HttpOther;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SetPresenter extends BasePresenter implements MineContract.SetPresent, MineContract.WebViewPresent {

    private CompositeDisposable mCompositeDisposable;
    private MineContract.SetView mView;

    public SetPresenter(MineContract.SetView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpLogout() {
        String u_id = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("u_id");
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String my_time = HttpOther.getMyTime();
        String my_num = HttpOther.getMyNum(my_time);
        // The request carries u_id, token, my_time and my_num, which are read before the wipe
        // below removes the stored values.
        LogoutWeb webModel = new LogoutWeb(u_id, my_num, my_time, token);

        Disposable disposable = App.apiService(ApiService.class)
                .toLogout(webModel)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<LogoutData>() {
                    @Override
                    public void accept(LogoutData data) throws Exception {
                        // On success the steps run in order: IM logout, then all preferences
                        // cleared, then the login screen. A non-success code keeps the local
                        // session and only shows web_error.
                        if (data.getCode() == ErrorCode.Suc) {
                            imLogout();
                            // After this, u_id, token and the other stored values are gone until
                            // the next login stores them again.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity()).removeAll();
                            mView.toLogin();
                        } else {
                            mView.showFail(R.string.web_error);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpCheckVersion(int version_code) {
        Disposable disposable = App.apiService(ApiService.class)
                .toUpdate(version_code)
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<updateAppData>() {
                    @Override
                    public void accept(updateAppData data) throws Exception {
                        // No code check is done here; the whole updateAppData reply goes to the
                        // view.
                        mView.getUrl(data);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped, so a failed check shows nothing to the user.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void imLogout() {
        // ToMainEvent built with 0 is posted to EventBus subscribers before the IM session is
        // ended.
        EventBus.getDefault().post(ToMainEvent.getInstance(0));
        JMessageClient.logout();
    }


    @Override
    public void toWebView(Context context, String url, String title) {
        // context is used only to build the Intent; the activity is started through the view's own
        // activity.
        Intent webInt = new Intent(context, WebViewActivity.class);
        // "url" and "title" are the extra keys the receiving activity has to read.
        webInt.putExtra("url", url);
        webInt.putExtra("title", title);
        mView.getSelfActivity().startActivity(webInt);
    }
}
