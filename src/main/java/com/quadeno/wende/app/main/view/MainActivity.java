/*
 * Hosts four tab fragments in one container and switches among them with a radio group. initData
 * makes the fragments and must run before initView adds the first one. The others are added only
 * when first selected and are then hidden and shown, so each keeps its state. A fifth radio button
 * opens another activity without changing the tab, and onResume re-checks the current tab's
 * button. A ToMainEvent with message 0 closes the activity.
 */
package com.quadeno.wende.app.main.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.model.eventmodel.ToMainEvent;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
  @BindView(R.id.Radio_HomePage)
  RadioButton mRadioHome;
  @BindView(R.id.Radio_Green)
  RadioButton mRadioGreen;
  @BindView(R.id.Radio_Friend)
  RadioButton mRadioFriend;
  @BindView(R.id.Radio_My)
  RadioButton mRadioMy;
  @BindView(R.id.Main_Radio)
  RadioGroup mRadioGroup;

  /**
   * Tab fragments in radio order: home, green, friend, mine; currentIndex is the index of the one
   * shown.
   */
  Fragment[] mFragments;
  private int currentIndex = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // initData makes the tabs' fragments anew, so the saved ones are not restored beside them.
    super.onCreate(null);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initData();
    initView();
  }

  @Override public void initView() {
    // Only the first tab is added up front, which matches the starting currentIndex of 0.
    getSupportFragmentManager().beginTransaction().add(R.id.Main_Fra_View, mFragments[0]).commit();
    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.Radio_HomePage:
            setIndexSelected(0);
            break;
          case R.id.Radio_Green:
            setIndexSelected(1);
            break;
          case R.id.Radio_Friend:
            setIndexSelected(2);
            break;
          case R.id.Radio_My:
            setIndexSelected(3);
            break;
          case R.id.Radio_Erwerma:
            // currentIndex is not changed here, so the shown fragment stays while this button is
            // checked, until onResume checks the tab's button again.
            startActivity(new Intent(MainActivity.this, ErweimaActivity.class));
            break;
          default:
            break;
        }
      }
    });
  }

  private void setIndexSelected(int index) {
    // Selecting the shown tab again does nothing, which also absorbs the listener call when
    // onResume re-checks the current button. Example: on tab 1, opening the other activity and
    // returning checks mRadioGreen, which calls setIndexSelected(1) and returns here.
    if (currentIndex == index) {
      return;
    }
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.hide(mFragments[currentIndex]);
    // isAdded tells a first visit from a later one, since adding a fragment that is already added
    // throws an IllegalStateException.
    if (!mFragments[index].isAdded()) {
      ft.add(R.id.Main_Fra_View, mFragments[index]).show(mFragments[index]);
    } else {
      ft.show(mFragments[index]);
    }
    ft.commit();
    //再次赋值
    currentIndex = index;
  }

  private void setRadioCheck(int currentIndex) {
    switch (currentIndex) {
      case 0:
        mRadioHome.setChecked(true);
        break;
      case 1:
        mRadioGreen.setChecked(true);
        break;
      case 2:
        mRadioFriend.setChecked(true);
        break;
      case 3:
        mRadioMy.setChecked(true);
        break;
      default:
        break;
    }
  }

  @Override public void initData() {
    mFragments = new Fragment[4];
    // 首页, 绿币, 好友, 我的
    mFragments[0] = HomeFragment.newInstance();
    mFragments[1] = GreenFragment.newInstance();
    mFragments[2] = FriendFragment.newInstance();
    mFragments[3] = MineFragment.newInstance();
  }

  private void requestPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    //请求获取获取权限
    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean aBoolean) throws Exception {
          }
        });
  }

  @Override protected void onResume() {
    super.onResume();
    // Puts the check back on the current tab's button, for example after the fifth button was
    // checked to open another activity.
    setRadioCheck(currentIndex);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(ToMainEvent event) {
    // Any other message value is ignored.
    if (event.message == 0) finish();
  }

  @Override public IBasePresenter onBindPresenter() {
    // Returns null: no presenter is bound for this activity.
    return null;
  }
}
