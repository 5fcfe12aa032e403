/*
 * Drives the home screen. HttpGetHome loads the points and send count. HttpGetDevice loads the
 * device list and gives it to the view as it is. nextDeviceFromList and nextDeviceDistance are
 * synchronous calculations that use Baidu's DistanceUtil on a user position and device positions.
 * Both requests run through RxSchedulers.io_main, are added to the shared CompositeDisposable, and
 * report a network error as R.string.web_error through showFail.
 */
package com.quadeno.wende.app.main.presenter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.app.main.model.HomeData;
import com.quadeno.wende.base.BasePresenter;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.web.ApiService;
import com.quadeno.wende.web.App;
import com.quadeno.wende.web.ErrorCode;
import com.quadeno.wende.web.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomePresenter extends BasePresenter implements MainContract.HomePresenter {
    private MainContract.HomeView mView;
    private CompositeDisposable mCompositeDisposable;

    public HomePresenter(MainContract.HomeView homeView, CompositeDisposable compositeDisposable) {
        super(homeView, compositeDisposable);
        mView = homeView;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void HttpGetHome(String uid) {
        Disposable disposable = App.apiService(ApiService.class).toGetHome(uid)
                .compose(RxSchedulers.<HomeData>io_main())
                .subscribe(new Consumer<HomeData>() {
                    @Override
                    public void accept(HomeData homeData) throws Exception {
                        // Logs the code before the success check, so failed codes are logged too.
                        LogUtils.v("home:code:" + homeData.getCode());
                        // A non-success code produces no callback at all. Only a thrown error
                        // reaches showFail.
                        if (homeData.getCode() == ErrorCode.Suc)
                            mView.showData(homeData.getData().getPoints(), homeData.getData().getSend_num());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void HttpGetDevice() {
        Disposable disposable = App.apiService(ApiService.class).toGetDeviceList()
                .compose(RxSchedulers.<DeviceMapList>io_main())
                .subscribe(new Consumer<DeviceMapList>() {
                    @Override
                    public void accept(DeviceMapList deviceMapList) throws Exception {
                        if (deviceMapList.getCode() == ErrorCode.Suc) {
                            // Choosing the nearest device is left to the view, for example through
                            // nextDeviceFromList.
                            mView.showDistanceFromList(deviceMapList.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(R.string.web_error);
                    }
                });
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public int nextDeviceFromList(LatLng my_p, List<DeviceMapList.DataBean> list) {
        // This start value is larger than any real distance on Earth in metres, so the first
        // device normally replaces it.
        double small_distance = 1000000000;
        // Stays 0 when the list is empty, because the loop then never runs.
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            // Builds a Baidu LatLng from each entry's stored lat and lng so it can be passed to
            // DistanceUtil.
            LatLng next_p = new LatLng(list.get(i).getLocation().getLat(), list.get(i).getLocation().getLng());
            double temp = DistanceUtil.getDistance(my_p, next_p);
            // The strict less-than keeps the earliest index on a tie. For distances 500, 200 and
            // 200, index 1 is returned.
            if (temp < small_distance) {
                small_distance = temp;
                num = i;
            }
        }
        return num;
    }

    @Override
    public double nextDeviceDistance(LatLng my_p, LatLng next_p) {
        // A plain pass-through to DistanceUtil, with no caching or rounding.
        return DistanceUtil.getDistance(my_p, next_p);
    }
}
