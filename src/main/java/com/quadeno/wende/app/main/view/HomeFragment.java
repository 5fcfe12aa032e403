/*
 * Shows the home tab: the user's green and delivery counts, and the distance to a device for the
 * map. Creating the view binds the widgets, registers for EventBus and asks for permissions. Only
 * when every permission is granted does it fetch the device list through the presenter and start a
 * location client that reports the user's position about every five seconds. Each position update
 * and each device list sent to showDistanceFromList recompute the target device and its distance,
 * while onResume reloads the counts for the stored u_id. A ToHomeEvent can fix the target on a
 * chosen device index instead of the nearest one.
 */
package com.quadeno.wende.app.main.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.app.main.model.eventmodel.ToMapEvent;
import com.quadeno.wende.app.main.presenter.HomePresenter;
import com.quadeno.wende.app.main_in_home.model.eventmodel.ToHomeEvent;
import com.quadeno.wende.app.main_in_home.view.BillActivity;
import com.quadeno.wende.app.main_in_home.view.DeliverRecordActivity;
import com.quadeno.wende.app.main_in_home.view.MapActivity;
import com.quadeno.wende.app.main_in_home.view.OrderRegisterActivity;
import com.quadeno.wende.app.main_in_home.view.RubbishClassifyActivity;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements MainContract.HomeView {
  private Unbinder unbinder;
  @BindView(R.id.Fra_MyGreen_Num)
  TextView mGreenNumTv;
  @BindView(R.id.Fra_MyDeliver_Num)
  TextView mSendNumTv;
  @BindView(R.id.Fra_Map_Start_Img)
  ImageView mStartIv;
  @BindView(R.id.Fra_Map_Start_Tv)
  TextView mStartTv;
  @BindView(R.id.Fra_Map_Distance_Tv)
  TextView mDistanceTv;
  @BindView(R.id.Fra_Map_Arrow_Img)
  ImageView mArrow;
  private LocationClient mLocationClient;
  /**
   * Device list from the presenter; it stays null until showDistanceFromList first runs.
   */
  private List<DeviceMapList.DataBean> myDeviceList;
  /**
   * The user's latest position and the target device's position; toMap needs both to be set before
   * it opens the map.
   */
  private LatLng myll;
  private LatLng ll;
  /**
   * Index in myDeviceList of the device the presenter reports nearest to myll, or -1 until it is
   * first computed.
   */
  private int num = -1;
  /**
   * Device index set by a ToHomeEvent; -1 means no device was chosen and the nearest one is used.
   */
  private int mapnum = -1;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home2, container, false);
    unbinder = ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    initData();
    return view;
  }

  @Override
  public void initData() {
    requestPermission();
  }


  @Override
  public void onResume() {
    super.onResume();
    // The counts are reloaded on every resume, so they refresh after returning from another
    // activity; the result arrives in showData.
    getPresenter().HttpGetHome(SharedPreferencesUtil.getInstance(getActivity()).getSP("u_id"));
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onHomeEvent(ToHomeEvent event) {
    mapnum = event.mapnum;
  }

  @Override public HomePresenter onBindPresenter() {
    return new HomePresenter(this, new CompositeDisposable());
  }

  @Override public void onDestroyView() {
    // Stopping the location client here ends the position callbacks, which would otherwise write
    // to the views just released by unbind.
    if (unbinder != null) unbinder.unbind();
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    if (mLocationClient != null) mLocationClient.stop();
    super.onDestroyView();
  }

  public static HomeFragment newInstance() {
    HomeFragment homeFragment = new HomeFragment();
    Bundle bundle = new Bundle();
    homeFragment.setArguments(bundle);
    return homeFragment;
  }

  @Override public void initView() {

  }

  private void requestPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.setLogging(true);
    //请求获取获取权限
    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(new Consumer<Boolean>() {
          // With several permissions requested at once, RxPermissions emits true only if all of
          // them are granted, so denying any one, camera or audio included, keeps location
          // tracking from starting.
          @Override public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              initLocation();
            }
          }
        });
  }

  //初始化定位
  private void initLocation() {
    // The device list is requested before tracking begins; whichever of the list and the first
    // position arrives later triggers the distance display.
    getPresenter().HttpGetDevice();
    mLocationClient = new LocationClient(getActivity());
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setCoorType("bd09ll");
    // A scan span of 5000 ms makes the listener receive a position about every five seconds.
    option.setScanSpan(5000);
    option.setIsNeedAddress(true);
    option.setLocationNotify(true);
    option.SetIgnoreCacheException(false);
    mLocationClient.setLocOption(option);
    MyLocationListener myLocationListener = new MyLocationListener();
    mLocationClient.registerLocationListener(myLocationListener);
    mLocationClient.start();
  }

  @OnClick(R.id.Fra_MySort_Layout) void toClassify() {
    startActivity(new Intent(getActivity(), RubbishClassifyActivity.class));
  }

  @OnClick(R.id.Fra_Bill_Layout) void toBill() {
    startActivity(new Intent(getActivity(), BillActivity.class));
  }

  @OnClick(R.id.Fra_Order_Layout) void toOrder() {
    startActivity(new Intent(getActivity(), OrderRegisterActivity.class));
  }

  @OnClick({ R.id.Fra_MyDeliver_TextTv, R.id.Fra_MyDeliver_Img, R.id.Fra_MyDeliver_Num })
  void toDeliverList() {
    Intent intent = new Intent(getActivity(), DeliverRecordActivity.class);
    // The counts are passed as the text now on screen, so they hold whatever showData last set.
    intent.putExtra(IntentStr.toRecordGreen, mGreenNumTv.getText().toString());
    intent.putExtra(IntentStr.toRecordSend, mSendNumTv.getText().toString());
    startActivity(intent);
  }

  @OnClick(R.id.Fra_Map_Circle_Bg) void toMap() {
    RxPermissions rxPermissions = new RxPermissions(this);
    boolean fine = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    boolean coarse = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    // Each guard makes the tap do nothing: both location permissions, both positions and a
    // computed nearest index are needed first.
    if (!fine || !coarse) return;
    if (ll == null || myll == null) return;
    if (num < 0) return;
    // A sticky post keeps the event, so MapActivity still receives it when it registers after
    // starting. The index sent is mapnum when set, else the nearest one; for example, mapnum -1
    // and num 3 send 3.
    EventBus.getDefault()
        .postSticky(ToMapEvent.getInstance(myDeviceList, mapnum < 0 ? num : mapnum));
    startActivity(new Intent(getActivity(), MapActivity.class));
  }

  @Override public void showData(int greenNum, int sendNum) {
    // Joining with "" passes a string, because TextView.setText with an int would treat the number
    // as a string resource id.
    mGreenNumTv.setText("" + greenNum);
    mSendNumTv.setText("" + sendNum);
  }

  @Override public void showSuc(int resId) {

  }

  @Override public void showFail(int resId) {
    // resId is a string resource, shown as the title of an error dialog.
    new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText(getString(resId))
        .show();
  }

  /**
   * An inner class, so each callback can write myll and read the fragment's device list.
   */
  public class MyLocationListener extends BDAbstractLocationListener {
    @Override public void onReceiveLocation(BDLocation bdLocation) {
      if (bdLocation == null) {
        return;
      }
      // 获取当前位置经纬度
      myll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
      // The distance is redrawn only once a non-empty list exists; before that the position is
      // just stored for the next showDistanceFromList.
      if (myDeviceList != null && myDeviceList.size() > 0) showDistanceFromList(myDeviceList);
    }
  }

  @Override public void showDistanceFromList(List<DeviceMapList.DataBean> deviceMapLists) {
    // The list is stored first so later location callbacks can recompute against it.
    this.myDeviceList = deviceMapLists;
    // There are three cases. With no position yet, the list is only stored. With a chosen mapnum
    // and a position, the distance is measured to device mapnum while num still tracks the nearest
    // device. With mapnum -1 and a position, it is measured to the nearest device. Example: myll
    // set, mapnum 2 and nearest device 0 give num 0 and ll taken from device 2.
    if (myll == null || (mapnum != -1)) {
      if (myll != null && mapnum >= 0) {
        num = getPresenter().nextDeviceFromList(myll, myDeviceList);
        ll = new LatLng(myDeviceList.get(mapnum).getLocation().getLat(),
            myDeviceList.get(mapnum).getLocation().getLng());
        showDistance(getPresenter().nextDeviceDistance(myll, ll));
      }
    } else {
      // nextDeviceFromList gives the index of the nearest device, which both sets num and picks
      // the coordinates for ll.
      num = getPresenter().nextDeviceFromList(myll, myDeviceList);
      ll = new LatLng(myDeviceList.get(getPresenter().nextDeviceFromList(myll, myDeviceList))
          .getLocation()
          .getLat(),
          myDeviceList.get(getPresenter().nextDeviceFromList(myll, myDeviceList))
              .getLocation()
              .getLng());
      showDistance(getPresenter().nextDeviceDistance(myll, ll));
    }
  }

  private void showDistance(double dis) {
    mStartIv.setVisibility(View.GONE);
    mStartTv.setVisibility(View.GONE);
    mDistanceTv.setVisibility(View.VISIBLE);
    // The start icon and text are hidden, and the distance is formatted into the map_toMe string
    // with dis as its argument.
    mDistanceTv.setText(String.format(getResources().getString(R.string.map_toMe), dis));
  }
}
