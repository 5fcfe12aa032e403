/*
 * Offers an app update in a dialog, downloads the APK on a background thread to a fixed
 * external-storage file, and opens the system installer when the download ends. The notice's
 * download button first checks install permission on Android 8 and later, then opens a progress
 * dialog and starts the thread. The thread reports progress and completion through mHandler, and
 * the shared interceptFlag lets the cancel button stop the copy loop.
 */
package com.quadeno.wende.app.tools;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.quadeno.wende.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class updateApp {
    private Context mContext;
    private int progress;
    private String apkUrl;
    private String inastallMsg;

    /**
     * Set by the download dialog's cancel button and read by the download thread after each chunk
     * it writes.
     */
    private boolean interceptFlag = false; //取消下载

    private ProgressBar mProgress;
    private static final int DOWN_UPDATE=1;
    private static final int DOWN_OVER=2;

    Dialog downloadDialog;

    private int installForce;

    /**
     * Every download writes this same path, and installApk later reads it.
     */
    private static final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Download/"+"wende.apk";

    public updateApp(Context context,String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * building it on the main thread keeps the dialog updates below on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    downloadDialog.dismiss();
                    installApk();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            URL url;
            HttpURLConnection conn;
            InputStream is;
            FileOutputStream fos;
            int length;

            try {
                //创建https请求的客户端
                url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                //通过conn获取到输入流
                length =conn.getContentLength();
                is=conn.getInputStream();
                fos=new FileOutputStream(savePath);
                byte[] bt=new byte[1024];
                int seek = 0;
                do {
                    int temp = is.read(bt);
                    seek += temp;
                    // Progress is a percentage of the reported content length: 51200 bytes read of
                    // 204800 gives 25.
                    progress=(int)(((float)seek/length)*100);
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // A read of -1 marks the end of the stream; completion is posted before the
                    // loop breaks, and the handler then closes the dialog and opens the installer.
                    if(temp<=0){
                        //下载完毕
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(bt,0,temp);
                }while(!interceptFlag);

                fos.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void checkUpdateInfo(int installForce,String inastallMsg){
        this.installForce = installForce;
        this.inastallMsg = inastallMsg;
        showNoticeDialog();
    }

    private void showNoticeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("版本更新提示");
        builder.setMessage(inastallMsg);
        builder.setCancelable(false);
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // On Android 8 and later, an install needs the unknown-sources permission, so
                // without it the user is sent to that settings screen instead of downloading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                    if (b) {
                        showDownloadDialog();
                    } else {
                        //请求安装未知应用来源的权限
                        startInstallPermissionSettingActivity();
                    }
                } else {
                    showDownloadDialog();
                }
            }
        });
        // Only installForce 2 makes the notice cancelable and adds a second button; any other
        // value leaves download as the only choice.
        if (installForce == 2){
            builder.setCancelable(true);
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (installForce == 1){
                        dialog.dismiss();
                    }
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDownloadDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件版本更新");
        View v = LayoutInflater.from(mContext).inflate(R.layout.update_app_progress,null);

        mProgress = v.findViewById(R.id.progress);
        builder.setCancelable(false);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Setting the flag stops the download loop after its current chunk, and with
                // installForce 1 the process also exits.
                interceptFlag = true;
                if (installForce == 1){System.exit(0);}
            }
        });
        downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        // The dialog is shown before the thread starts, so mProgress is set before any progress
        // message arrives.
        downloadApk();
    }

    private void downloadApk(){
        Thread down_apk = new Thread(mdownApkRunnable);
        down_apk.start();
    }

    public void installApk(){
        File apkFile = new File(savePath);
        // Nothing happens when the file is absent, for example after a failed download.
        if(!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //版本判断
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.quadeno.wende.fileprovider", apkFile);
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The installer starts only if some activity can handle the intent, which avoids an
        // ActivityNotFoundException.
        if (mContext.getPackageManager().queryIntentActivities(install, 0).size() > 0) {
            mContext.startActivity(install);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The settings screen opens as a new task and the process then exits, so the user has to
        // reopen the app after granting the permission.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        System.exit(0);
    }
}
