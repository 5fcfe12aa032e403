/*
 * Fetches the home summary for a user and hands the points and two garbage amounts to the green
 * view. The request runs through RxSchedulers.io_main and is registered in the CompositeDisposable
 * that was passed in, so disposing that container cancels it. The error consumer is empty, so a
 * failed request leaves the view as it was.
 */
package com.quadeno.wende.app.main.presenter;

import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.model.HomeData;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GreenPresenter extends BasePresenter implements MainContract.GreenPresenter {
    private MainContract.GreenView mView;
    /**
     * This is the same container that is given to BasePresenter. It is kept here so that each
     * request can add its subscription to it.
     */
    private CompositeDisposable mCompositeDisposable;

    public GreenPresenter(MainContract.GreenView greenView, CompositeDisposable compositeDisposable) {
        super(greenView, compositeDisposable);
        mView = greenView;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpGetHome(String uid) {
        Disposable disposable = App.apiService(ApiService.class).toGetHome(uid)
                .compose(RxSchedulers.<HomeData>io_main())
                .subscribe(new Consumer<HomeData>() {
                    @Override
                    public void accept(HomeData homeData) throws Exception {
                        // On success, showData receives points, wet_garbage and mixed_garbage in
                        // that order. Any other code leaves the view untouched.
                        if (homeData.getCode() == ErrorCode.Suc)
                            mView.showData(homeData.getData().getPoints(), homeData.getData().getWet_garbage()
                                    , homeData.getData().getMixed_garbage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // If the container is null or already disposed, the subscription is not tracked and runs
        // to completion on its own.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
