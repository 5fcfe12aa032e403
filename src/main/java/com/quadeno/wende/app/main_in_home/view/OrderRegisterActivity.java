/*
 * Placeholder screen with no presenter, views or data. Tapping the content area shows a short
 * toast and closes the screen one second later, and the top button closes it at once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class OrderRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_register);
        ButterKnife.bind(this);
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Order_Top_Btn)
    void toBack() {
        finish();
    }

    @OnClick(R.id.cons_all_view)
    void clickView() {
        Toast.makeText(this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so finish runs there after 1000 ms, leaving
        // time for the toast to appear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }
}
