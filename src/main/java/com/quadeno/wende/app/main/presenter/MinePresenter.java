/*
 * Loads data for the mine screen through two independent requests. HttpGetPoints reuses the home
 * summary endpoint and passes only the points to showData. HttpGetInformation fetches the user
 * profile and stores nick name, head image, address, phone and gender in SharedPreferences under
 * the keys name, img, address, phone and gender. It then calls refreshUserData. Both requests run
 * through RxSchedulers.io_main and are tracked in the shared CompositeDisposable. Their error
 * consumers do nothing, so failures produce no callback.
 */
package com.quadeno.wende.app.main.presenter;

import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.model.HomeData;
import com.quadeno.wende.app.main_in_home.model.UserInformation;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MinePresenter extends BasePresenter implements MainContract.MinePresent {
    private MainContract.MineView mView;
    private CompositeDisposable mCompositeDisposable;

    public MinePresenter(MainContract.MineView mineView, CompositeDisposable compositeDisposable) {
        super(mineView, compositeDisposable);
        mView = mineView;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpGetPoints(String uid) {
        // Same endpoint as the home and green screens. The other fields of the response are
        // ignored here.
        Disposable disposable = App.apiService(ApiService.class).toGetHome(uid)
                .compose(RxSchedulers.<HomeData>io_main())
                .subscribe(new Consumer<HomeData>() {
                    @Override
                    public void accept(HomeData homeData) throws Exception {
                        // Any other code leaves the view unchanged.
                        if (homeData.getCode() == ErrorCode.Suc) {
                            mView.showData(homeData.getData().getPoints());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // An untracked subscription is not cancelled when the container is later disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpGetInformation(String uid) {
        Disposable disposable = App.apiService(ApiService.class).toGetUserInformation(uid)
                .compose(RxSchedulers.<UserInformation>io_main())
                .subscribe(new Consumer<UserInformation>() {
                    @Override
                    public void accept(UserInformation userInformation) throws Exception {
                        // On a non-success code nothing is stored and the view is not asked to
                        // refresh.
                        if (userInformation.getCode() == ErrorCode.Suc) {
                            // Each write gets the SharedPreferencesUtil instance from the view's
                            // activity, so mView.getSelfActivity() has to be available when the
                            // response arrives.
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity())
                                    .putSP("name", userInformation.getData().getNick_name());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity())
                                    .putSP("img", userInformation.getData().getHead_images());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity())
                                    .putSP("address", userInformation.getData().getUser_address_info());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity())
                                    .putSP("phone", userInformation.getData().getCell_phone());
                            SharedPreferencesUtil.getInstance(mView.getSelfActivity())
                                    .putSP("gender", userInformation.getData().getGender());
                            // Called after all five writes, so the stored values are already
                            // updated when the view is told to refresh.
                            mView.refreshUserData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }
}
