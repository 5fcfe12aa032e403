package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

/**
 * Order list (我的订单). There is no order API yet, so it only has its top bar and the back button.
 */
public class BillListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.BillList_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
