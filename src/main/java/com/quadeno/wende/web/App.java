/*
 * Application subclass that prepares process-wide services once at startup: Glide's view tag id,
 * screen adaptation, the preferences singleton, storage, the Baidu map SDK and the IM client. It
 * also owns the single HttpManager, reached statically through apiService.
 */
package com.quadeno.wende.web;

import android.app.Application;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.licheedev.adaptscreen.AdaptScreenEx;
import com.quadeno.wende.R;
import com.quadeno.wende.im.StorageUtil;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

public class App extends Application {

    private static App mInstance = null;//静态API实例
    private HttpManager mHttpManager = null;//网络请求
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        //设置Glide使用的tag id
        ViewTarget.setTagId(R.id.glide_tag);

        // mInstance is set before mHttpManager, and both exist only after onCreate; calling
        // apiService earlier throws a NullPointerException.
        mInstance = this;
        mHttpManager = new HttpManager();

        //自适应屏幕尺寸
        AdaptScreenEx.init(this);


        //全局工具类，注册
        SharedPreferencesUtil.getInstance(this);

        context = getApplicationContext();


        StorageUtil.init(context, null);

        //百度地图初始化
        SDKInitializer.initialize(this);
        // BD09LL makes the map SDK use Baidu's own latitude/longitude coordinates.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //极光IMSDK初始化
        JMessageClient.init(this, true);

    }

    /**
     * Returns null for any interface other than ApiService, or when HttpManager failed to build
     * its Retrofit.
     */
    public static <T> T apiService(Class<T> service) {
        return getInstance()
                .mHttpManager
                .getService(service);
    }

    public static App getInstance() {
        return mInstance;
    }

}
