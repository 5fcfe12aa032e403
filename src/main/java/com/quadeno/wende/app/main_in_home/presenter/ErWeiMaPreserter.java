/*
 * Sends three kinds of request for an ErWeiMaContract.ErWeiMaView: a code check, a
 * garbage-disposal submission and an app version check. The first two build a request body from
 * the caller's user id, the token stored in shared preferences, a time value from HttpOther and a
 * number derived from that time. They route a success code to a show method and any other code to
 * a matching fail-code method. The version check forwards each response as it comes. Errors in all
 * three reach no view method, and each subscription joins the shared CompositeDisposable when it
 * is live.
 */
package com.quadeno.wende.app.main_in_home.presenter;

import com.quadeno.wende.app.main_in_home.contract.ErWeiMaContract;
import com.quadeno.wende.app.main_in_home.model.ErWeiMaData;
import com.quadeno.wende.app.main_in_home.model.GarbagedisposalData;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.app.main_in_home.model.webmodel.ErWeiMaWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.GarbagedisposalWeb;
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

public class ErWeiMaPreserter extends BasePresenter implements ErWeiMaContract.ErWeiMaPresent {

    private CompositeDisposable mCompositeDisposable;
    private ErWeiMaContract.ErWeiMaView mView;

    public ErWeiMaPreserter(ErWeiMaContract.ErWeiMaView view,
                            CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void Codeverification(String u_id, int download) {
        // The token is read from preferences on every call, not cached in the presenter.
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String time = HttpOther.getMyTime();
        // num is derived from this same time value, and both are sent together in the request
        // body.
        String num = HttpOther.getMyNum(time);
        // The second argument is always 0, whatever download the caller passes; download is not
        // used in this method.
        ErWeiMaWeb myweb = new ErWeiMaWeb(u_id, 0, num, time, token);
        Disposable mDisposable = App.apiService(ApiService.class).toServerId(myweb)
                .compose(RxSchedulers.<ErWeiMaData>io_main())
                .subscribe(new Consumer<ErWeiMaData>() {
                    @Override
                    public void accept(ErWeiMaData data) {
                        if (data.getCode() == ErrorCode.Suc) {
                            mView.showErWeiMaData(data);
                        } else {
                            // The raw server code goes to the view, which decides what to show for
                            // it.
                            mView.showErWeiMaFailCode(data.getCode());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
        // The subscription is added only while the container is non-null and not disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }

    @Override
    public void Garbagedisposal(String u_id, String server_id) {
        String token = SharedPreferencesUtil.getInstance(mView.getSelfActivity()).getSP("token");
        String time = HttpOther.getMyTime();
        String num = HttpOther.getMyNum(time);
        // Unlike Codeverification, the caller's server id is passed through to the request.
        GarbagedisposalWeb myweb = new GarbagedisposalWeb(u_id, server_id, num, time, token);
        Disposable mDisposable = App.apiService(ApiService.class).toGarbagedisposal(myweb)
                .compose(RxSchedulers.<GarbagedisposalData>io_main())
                .subscribe(new Consumer<GarbagedisposalData>() {
                    @Override
                    public void accept(GarbagedisposalData data) {
                        if (data.getCode() == ErrorCode.Suc) {
                            mView.showGarbageData(data);
                        } else {
                            // As in Codeverification, the view gets the numeric code rather than a
                            // string resource.
                            mView.showGarbageFailCode(data.getCode());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
        // The subscription is added only when the container is still live.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);
        }
    }

    @Override
    public void HttpCheckVersion(int versionCode) {
        // versionCode is the caller's own. Every response is forwarded to getUrl whatever
        // its code, and errors are dropped.
        Disposable mDisposable = App.apiService(ApiService.class).toUpdate(versionCode)
                .compose(RxSchedulers.<updateAppData>io_main())
                .subscribe(new Consumer<updateAppData>() {
                    @Override
                    public void accept(updateAppData data) throws Exception {
                        mView.getUrl(data);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // The version check is tied to the same container as the other requests, so disposing it
        // also cancels a pending check.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(mDisposable);

        }
    }
}
