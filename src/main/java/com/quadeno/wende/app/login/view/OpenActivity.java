package com.quadeno.wende.app.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.login.presenter.OpenPresenter;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Launch screen. It asks the presenter for data as soon as it is created, then moves on to the
 * main screen or the login screen, or shows the failure.
 */
public class OpenActivity extends BaseActivity<OpenPresenter> implements LoginContract.OpenView  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_open );
        ButterKnife.bind( this );
        // The data request is started directly from onCreate. initView is empty here.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending 0x133 message so toMain cannot start a new screen after this one is
        // destroyed. Only messages whose what is 0x133 are removed.
        handler.removeMessages( 0x133 );
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        getPresenter().HttpGetMyRank();
    }

    @Override
    public OpenPresenter onBindPresenter() {
        return new OpenPresenter(this, new CompositeDisposable());
    }

    /**
     * what 0x123 opens login and 0x133 opens the main screen. Any other value is ignored.
     */
    Handler handler = new Handler(){
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage( msg );
            switch (msg.what){
                case 0x123:
                    toLogin();
                    break;
                case 0x133:
                    toMain();
                    break;
            }
        }
    };

    @Override
    public void toMain() {
        // finish() keeps Back from returning to the launch screen. The same applies in toLogin.
        startActivity( new Intent( this , ErweimaActivity.class ) );
        this.finish();
    }

    @Override
    public void toLogin() {
        startActivity( new Intent( this , LoginActivity.class ) );
        this.finish();
    }

    @Override
    public void showSuc(int resId) {

    }

    @Override
    public void showFail(int resId) {
        new SweetAlertDialog( this , SweetAlertDialog.ERROR_TYPE)
                .setTitleText( getString(resId) )
                .show();
    }
}
