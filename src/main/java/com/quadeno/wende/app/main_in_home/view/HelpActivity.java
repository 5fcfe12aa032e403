/*
 * Shows the static help layout with a back button that closes the screen; it uses no presenter,
 * loads no data and sets up nothing beyond the ButterKnife binding.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.Help_Top_BackBtn)
    void toBack(){
        finish();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // Returns null because the screen makes no requests.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
