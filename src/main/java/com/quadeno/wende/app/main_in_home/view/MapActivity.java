/*
 * Shows device positions and the user's live position on a Baidu map, and fills a bottom panel
 * with the selected device's address, number and distance. A sticky ToMapEvent arrives while
 * onCreate registers with EventBus. It supplies the device list and the selected index before
 * initMap adds one marker per device. The LocationClient then reports the user's position every 5
 * seconds: the first fix frames the user and all devices, and every fix refreshes the distance
 * text. Tapping a marker selects that device, reverse-geocodes its position to refresh the panel,
 * and posts a ToHomeEvent with its index.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.app.main.model.eventmodel.ToMapEvent;
import com.quadeno.wende.app.main_in_home.model.eventmodel.ToHomeEvent;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;
import com.quadeno.wende.myutil.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends BaseActivity {
    @BindView(R.id.Map_MapView)
    MapView mMapView;

    @BindView(R.id.Map_Bottom_Address_Name)
    TextView mAddressNameTv;
    @BindView(R.id.Map_Location_Address_Detail_Tv)
    TextView mAddressDetailTv;
    @BindView(R.id.Map_Location_Distance_Tv)
    TextView mDistanceTv;
    @BindView(R.id.Map_Device_Num_Tv)
    TextView mNumTv;

    /**
     * Position of the selected device, taken from the event's index and replaced by marker taps;
     * it stays null when no device list arrived.
     */
    private LatLng ll;
    /**
     * Latest user position from the location callbacks; it is null until the first fix, which is
     * why toMyLocation checks it.
     */
    private LatLng myll;
    /**
     * Index of the selected device into both dataList and deviceList; it is also the "num" extra
     * stored on each marker.
     */
    private int num;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private GeoCoder mCoder;
    /**
     * Lets the camera be fitted to the user and devices only on the first location callback, so
     * the 5-second updates that follow leave the user's panning alone.
     */
    boolean isFirstLoc = true;
    /**
     * One icon shared by every device marker; it is recycled in onDestroy.
     */
    BitmapDescriptor bd;

    /**
     * Coordinates built from dataList in the same order, so index i in both lists names the same
     * device.
     */
    private List<LatLng> deviceList = new ArrayList<>();
    private List<Marker> markerList = new ArrayList<>();
    private List<DeviceMapList.DataBean> dataList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Registering before initView matters: as a sticky event, ToMapEvent is handled during
        // register on the main thread. That fills deviceList and ll before initMap adds the
        // markers and starts the first reverse geocode.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void initView() {
        initMap();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Map_Top_BackBtn)
    void toBack(){
        finish();
    }

    @OnClick(R.id.Map_User_Iv)
    void toMyLocation(){
        // Does nothing until the first location fix has set myll.
        if(myll!=null){
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(myll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Sticky, so an event posted before this screen started still arrives. A null or empty list
     * leaves all state unchanged, so no markers appear and no geocode runs. deviceList is appended
     * to, not cleared, on each delivery. event.num must lie in 0..size-1: with 3 devices and num
     * 1, the second device is selected.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMapEvent(ToMapEvent event){
        if(event.list!=null && event.list.size()>0){
            dataList = event.list;
            num = event.num;
            for(int i=0;i<event.list.size();i++){
                deviceList.add(new LatLng(event.list.get(i).getLocation().getLat(),event.list.get(i).getLocation().getLng()));
            }
            ll = deviceList.get(event.num);
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Stops the map view, the geocoder and the markers, then the shared icon and the EventBus
        // subscription, after location updates stop.
        mMapView.onDestroy();
        mCoder.destroy();
        if(markerList!=null && markerList.size()>0){
            for(int i=0;i<markerList.size();i++){
                markerList.get(i).remove();
            }
        }
        super.onDestroy();
        bd.recycle();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    /**
     * Order matters: deviceList must already hold the event's devices when markers are added.
     * mCoder must exist before changeShowDevice uses it.
     */
    private void initMap(){
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        //定位
        mLocationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 5000 ms, so MyLocationListener fires repeatedly and the distance
        // text keeps updating.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);

        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();

        //加载marker
        bd = BitmapDescriptorFactory
                .fromBitmap(UIUtil.zoomImg(BitmapFactory.decodeResource(getResources(), R.drawable.map_device),78,55));
        // Each marker stores its index i under "num"; the click listener reads it back to know
        // which dataList entry was tapped.
        if(deviceList!=null && deviceList.size()>0){
            for(int i=0;i<deviceList.size();i++){
                MarkerOptions options = new MarkerOptions().position(deviceList.get(i)).icon(bd);
                Marker marker = (Marker) mBaiduMap.addOverlay(options);
                Bundle bundle = new Bundle();
                bundle.putInt("num",i);
                marker.setExtraInfo(bundle);
                markerList.add(marker);
            }
        }

        //设置ui
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        //地址解析
        mCoder = GeoCoder.newInstance();
        // this.listener names the geocoder listener field below, not the local MyLocationListener
        // variable declared above with the same name.
        mCoder.setOnGetGeoCodeResultListener(this.listener);

        // Starts the first reverse geocode for the device chosen by the event, so the panel fills
        // without a tap.
        changeShowDevice();

        //点击事件
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Receives each location fix, moves the blue location dot, stores myll and updates the
     * distance to the selected device.
     */
    public class MyLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if(bdLocation==null||mMapView==null) return;

            //获取定位信息，显示蓝点
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();

            mBaiduMap.setMyLocationData(myLocationData);
            myll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // On the first fix the bounds cover the user and every device. They are fitted into a
            // square of getWidth()-500 pixels per side, for example 580 × 580 on a 1080-pixel-wide
            // view.
            if(isFirstLoc){
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(myll);
                if(deviceList!=null && deviceList.size()>0){
                    for(int i=0;i<deviceList.size();i++){
                        builder.include(deviceList.get(i));
                    }
                }
                mBaiduMap.setMapStatus(MapStatusUpdateFactory
                        .newLatLngBounds(builder.build(), mMapView.getWidth()-500, mMapView.getWidth()-500));
                isFirstLoc = false;
            }
            // Posting with runOnUiThread keeps the TextView update on the main thread, whatever
            // thread delivers the callback; DistanceUtil gives metres between the selected device
            // and the user.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    double distance = DistanceUtil.getDistance(ll,myll);
                    mDistanceTv.setText(String.format(getResources().getString(R.string.map_location_meter),distance));
                }
            });
        }
    }

    private void changeShowDevice(){
        // Asynchronous: the result arrives in listener.onGetReverseGeoCodeResult, which fills the
        // panel. Searches within 500 m and does nothing while ll is null.
        if(ll!=null) mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll).radius(500));
    }

    /**
     * Makes the tapped marker the selection, refits the camera to the user and that device with
     * the same square sizing as the first fix, and tells the home screen the new index.
     */
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            ll = marker.getPosition();
            num = marker.getExtraInfo().getInt("num");
            changeShowDevice();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(myll);
            builder.include(ll);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLngBounds(builder.build(), mMapView.getWidth()-500, mMapView.getWidth()-500));
            EventBus.getDefault().post(ToHomeEvent.getInstance(num));
            return false;
        }
    };

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null result or any error leaves the panel as it was.
            if(result==null || result.error!= SearchResult.ERRORNO.NO_ERROR) return;
            mAddressDetailTv.setText(result.getAddress());
            // The name and number come from the dataList entry at num, and the detail line comes
            // from the geocoder.
            mAddressNameTv.setText(dataList.get(num).getAddress());
            mNumTv.setText(String.format(getResources().getString(R.string.map_device_num),dataList.get(num).getServer_id()));
            double distance = DistanceUtil.getDistance(ll,myll);
            mDistanceTv.setText(String.format(getResources().getString(R.string.map_location_meter),distance));
        }
    };
}
