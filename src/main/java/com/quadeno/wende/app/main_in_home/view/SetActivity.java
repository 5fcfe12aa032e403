/*
 * Runs the settings screen: it shows the app's version name, and on taps asks SetPresenter to
 * check for a newer version, log out, or open the privacy policy page. The presenter reports back
 * through the MineContract.SetView callbacks. getUrl receives the version check result and either
 * shows the server's update notes in a dialog or hands the download address to updateApp. toLogin
 * opens LoginActivity and closes this screen. onCreate must set the layout and bind views before
 * initView reads tvVersion.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.view.LoginActivity;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.app.main_in_home.presenter.SetPresenter;
import com.quadeno.wende.app.tools.sysTemTools;
import com.quadeno.wende.app.tools.updateApp;
import com.quadeno.wende.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 功能描述： 设置页
 */
public class SetActivity extends BaseActivity<SetPresenter> implements MineContract.SetView {

    /**
     * A new builder is made on each getUrl call that shows a dialog; only the latest one is kept.
     */
    private AlertDialog.Builder builder;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.view_version)
    View viewVersion;

    @Override
    public SetPresenter onBindPresenter() {
        return new SetPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {
        String versionName = sysTemTools.getAppVersionName(this);//获取版本名
        tvVersion.setText(versionName);
    }

    @Override
    public void initData() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.Setting_Top_BackBtn)
    void toBack() {
        finish();
    }


    /**
     * Holds the updateApp created when the check returns code 1; it is null until then.
     */
    private updateApp updateApp;

    /**
     * 点击检查版本更新
     */
    @OnClick(R.id.view_version)
    void toVersion() {
        // The installed version code is cast to int and passed to the presenter; the result
        // arrives later through getUrl.
        int version = (int) sysTemTools.getAppVersionCode(this);//获取版本号
        getPresenter().HttpCheckVersion(version);
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.Setting_Logout_Tv)
    void toLogout() {
        getPresenter().HttpLogout();
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.setting_privacy_policy)
    void toWebPriPolicy() {
        // The application context is passed rather than the activity, together with the page
        // address and the label 隐私政策.
        getPresenter().toWebView(getApplicationContext(),"https://www.appmaker.example/agreement/PrivacyAgreement/","隐私政策");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void getUrl(updateAppData updateAppData) {
        String url = updateAppData.getData().getAndroid_url();
        if (updateAppData.getCode() == 0) {

        } else if (updateAppData.getCode() == 2) {
            // With code 2 and install equal to 1, the server's details appear in a dialog that
            // setCancelable(false) keeps open against back presses, and its only button ends the
            // whole process with System.exit(0). For example, code 2 with install 1 leaves the
            // user no choice but to exit. Any other install value gives a cancelable dialog whose
            // button only dismisses it.
            if (updateAppData.getData().getInstall() == 1) {
                builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                //获取服务端的更新说明
                String update_details = updateAppData.getData().getDetails();
                builder.setMessage(update_details);
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
                builder.create().show();
            } else {
                builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                //获取服务器的更新说明
                String update_details = updateAppData.getData().getDetails();
                builder.setMessage(update_details);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setCancelable(true);
                builder.create().show();
            }
        } else if (updateAppData.getCode() == 1) {
            //这里开始更新
            updateApp = new updateApp(this, url);
            // Code 1 passes the download address read above, plus the install flag and details, to
            // the new updateApp, which handles the update from here.
            updateApp.checkUpdateInfo(updateAppData.getData().getInstall(), updateAppData.getData().getDetails());
        }

    }

    @Override
    public void toLogin() {
        // Calling finish after starting LoginActivity removes the settings screen from the back
        // stack, so pressing back on the login screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showSuc(int msg) {

    }

    @Override
    public void showFail(int msg) {

    }
}
