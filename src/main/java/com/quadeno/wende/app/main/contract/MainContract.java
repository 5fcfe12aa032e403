/*
 * Declares the view and presenter interfaces for the home, green and mine screens. Each presenter
 * takes a user id, or nothing, makes a server request and reports back only through its paired
 * view's show, fail and refresh callbacks, so a presenter never touches widgets directly.
 */
package com.quadeno.wende.app.main.contract;

import com.baidu.mapapi.model.LatLng;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.base.IBaseView;

import java.util.List;

public interface MainContract {
    interface HomeView extends IBaseView {
        /**
         * HomePresenter fills this with the points total and the send count from the home summary.
         */
        void showData(int greenNum, int sendNum);

        void showSuc(int resId);

        void showFail(int resId);

        /**
         * Receives the whole device list unchanged, not a single chosen device.
         */
        void showDistanceFromList(List<DeviceMapList.DataBean> nextDevice);
    }

    interface HomePresenter {
        void HttpGetHome(String uid);

        void HttpGetDevice();

        int nextDeviceFromList(LatLng my_p, List<DeviceMapList.DataBean> list);//返回下一个投放机在list中的下标

        double nextDeviceDistance(LatLng my_p, LatLng next_p);//返回下一个投放机到当前用户的距离
    }

    interface GreenView extends IBaseView {
        void showData(int greenNum, String rubbishFoodNum, String rubbishOtherNum);
    }

    interface GreenPresenter {
        void HttpGetHome(String uid);
    }

    interface MineView extends IBaseView {
        void showData(int greenNum);

        void refreshUserData();

        void showSuc(int resId);

        void showFail(int resId);
    }

    interface MinePresent {
        void HttpGetPoints(String uid);

        void HttpGetInformation(String uid);
    }
}
