/*
 * Shows a screen with the app's version name and a back button that closes it. onCreate sets the
 * layout and binds views with ButterKnife before it calls initView, because initView needs the
 * bound text view to fill in the version. The screen has no presenter, so onBindPresenter returns
 * null, and initData does nothing.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.app.tools.sysTemTools;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

/**
 * 关于我们: the app's name and its version name, with a back button.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.About_Version_Tv)
    TextView mVersionTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.About_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mVersionTv.setText(sysTemTools.getAppVersionName(this));//获取版本名
    }

    @Override
    public void initData() {

    }
}
