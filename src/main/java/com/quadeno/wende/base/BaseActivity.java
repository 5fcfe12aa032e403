package com.quadeno.wende.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.im.android.api.JMessageClient;

import com.quadeno.wende.app.login.view.LoginActivity;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

/**
 * Base activity. The presenter comes from onBindPresenter() in onCreate (it may be null) and is
 * detached in onDestroy. Subclasses set their own layout and ButterKnife binding.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    private P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onBindPresenter();
    }

    @Override
    protected void onDestroy() {
        // Cancels this screen's pending requests.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detach();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * The presenter of this screen, or null when it has none.
     */
    public abstract P onBindPresenter();

    @Override
    public Activity getSelfActivity() {
        return this;
    }

    /**
     * Sign-out (code 10020, logged in elsewhere, or a failed IM login): clears the stored session, logs
     * out of IM, opens login on a fresh task and finishes this screen.
     */
    @Override
    public void toExit() {
        SharedPreferencesUtil.getInstance(this).removeAll();
        JMessageClient.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
