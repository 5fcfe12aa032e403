/*
 * Shows the signed-in user's id as a QR image and follows it through the server. initView asks for
 * storage permissions, checks the app version unless a static flag says to skip it, draws the code
 * and starts a code check. When the check answers in showErWeiMaData, a disposal request for the
 * returned server id is sent two seconds later, and its result appears in a plain dialog. The
 * version answer arrives in getUrl, which sets the skip flag and then starts an update, shows a
 * notice or does nothing, depending on the response code.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main.view.MainActivity;
import com.quadeno.wende.app.main_in_home.contract.ErWeiMaContract;
import com.quadeno.wende.app.main_in_home.model.ErWeiMaData;
import com.quadeno.wende.app.main_in_home.model.GarbagedisposalData;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.app.main_in_home.presenter.ErWeiMaPreserter;
import com.quadeno.wende.app.tools.sysTemTools;
import com.quadeno.wende.app.tools.updateApp;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

public class ErweimaActivity extends BaseActivity<ErWeiMaPreserter> implements ErWeiMaContract.ErWeiMaView {
    @BindView(R.id.Erweima_Img)
    ImageView mImg;
    private String myIdStr;
    /**
     * Static, so it outlives this activity and is shared by every instance in the process. Once
     * getUrl sets it to true, later screens skip the version check.
     */
    private static boolean updateState = false;
    private updateApp updateApp;
    private AlertDialog.Builder builder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweima);
        ButterKnife.bind(this);
        initView();
    }

    //绑定presenter
    @Override
    public ErWeiMaPreserter onBindPresenter() {
        return new ErWeiMaPreserter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {


        // Asks for both storage permissions if either one is missing. initView goes on at once
        // without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //调起系统权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    0x0002);

        }

        if (!updateState) {
            // The installed app's version code is cast to int before it is sent to the presenter.
            int versionCode = (int) sysTemTools.getAppVersionCode(this);//定义一个版本标识
            getPresenter().HttpCheckVersion(versionCode);

        }

        myIdStr = SharedPreferencesUtil.getInstance(this).getSP("u_id");

        // The QR image is 400 by 400 pixels and encodes only the user id read from shared
        // preferences under "u_id".
        Bitmap bitmap = CodeUtils.createImage(myIdStr, 400, 400, null);
        mImg.setImageBitmap(bitmap);
        getData(myIdStr);


    }


    private void getData(String id) {
        // The second argument, 0, is passed unchanged to the presenter's code check. Its answer
        // comes back through showErWeiMaData or showErWeiMaFailCode.
        getPresenter().Codeverification(id, 0);
    }


    @Override
    public void initData() {

    }

    @OnClick(R.id.Erweima_Close_Iv)
    void toClose() {
        // Close starts MainActivity and then finishes this screen.
        startActivity(new Intent(ErweimaActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void showErWeiMaData(ErWeiMaData erWeiMaData) {


        final String s_id = erWeiMaData.getData().getServer_id();


        //延时执行对二维码垃圾处理的更新
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                getPresenter().Garbagedisposal(myIdStr, s_id);
                }
        };
        handler.postDelayed(r, 2000);


    }

    @Override
    public void showErWeiMaFailCode(int code) {
    }

    @Override
    public void showGarbageData(GarbagedisposalData garbagedisposalData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is the record as the data's toString writes it.
        builder.setMessage(garbagedisposalData.getData().toString());
        builder.show();


    }

    @Override
    public void showGarbageFailCode(int code) {

    }


    @Override
    public void getUrl(updateAppData updateAppData) {
        //这个方法是为了获得网络后台的应用apk的链接

        String url = updateAppData.getData().getAndroid_url();

        // An install value of 1 keeps the version check on for the next screen; any other value
        // turns it off.
        if (updateAppData.getData().getInstall()==1){
            updateState=false;

        }else {
            updateState=true;
        }

        //获得网络状态码，结合状态码来更新安装apk
        switch (updateAppData.getCode()) {

            // Response code 0 and unknown codes do nothing. Code 1 hands the download url and
            // details to updateApp, and code 2 only shows the details.
            case 0:
                break;
            case 1:
                //1 更新
                updateApp = new updateApp(ErweimaActivity.this, url);
                updateApp.checkUpdateInfo(updateAppData.getData().getInstall(),updateAppData.getData().getDetails());

                break;
            case 2:
                //2 提示
                if (updateAppData.getData().getInstall()==1){
                    builder = new AlertDialog.Builder(ErweimaActivity.this);
                    builder.setTitle("温馨提示");
                    String info = updateAppData.getData().getDetails();
                    builder.setMessage(info);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            System.exit(0);

                        }
                    });
                    builder.setCancelable(false);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }else {
                    builder = new AlertDialog.Builder(ErweimaActivity.this);
                    builder.setTitle("温馨提示");
                    String info = updateAppData.getData().getDetails();
                    builder.setMessage(info);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(true);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }



                break;
            default:
                break;
        }

    }

}
