/*
 * Shows the user's credit history as a list. BaseActivity builds the CreditPresenter first;
 * onCreate then inflates the layout, binds the views, sets up an empty list and asks the presenter
 * for the history. Results come back through the view callbacks: showData fills the list and
 * showFail opens an error dialog. The rule link opens CreditRuleActivity and the back button
 * closes the screen.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.CreditAdapter;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.model.CreditListData;
import com.quadeno.wende.app.main_in_home.presenter.CreditPresenter;
import com.quadeno.wende.app.rule.view.CreditRuleActivity;
import com.quadeno.wende.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit history. The whole history comes in one response, which replaces the list.
 */
public class CreditActivity extends BaseActivity<CreditPresenter> implements MineContract.CreditView {

    @BindView(R.id.Credit_RecyclerView)
    RecyclerView mRecyclerView;

    CreditAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity's onCreate calls onBindPresenter here, so getPresenter() is already set
        // when initData runs below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        // initView must run before initData, because the adapter has to exist before any result
        // can reach showData.
        initView();
        initData();
    }

    @Override
    public CreditPresenter onBindPresenter() {
        // The presenter gets the CompositeDisposable, and BaseActivity disposes it through
        // detach() in onDestroy, which cancels an unfinished request.
        return new CreditPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {
        mAdapter = new CreditAdapter(R.layout.layout_credit_item, new ArrayList<CreditListData.DataBean.HistoryBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getPresenter().HttpGetCredit();
    }

    @OnClick(R.id.Credit_Rule_Tv)
    void toRule() {
        startActivity(new Intent(this, CreditRuleActivity.class));
    }

    @OnClick(R.id.Credit_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public void showData(List<CreditListData.DataBean.HistoryBean> historyBeans) {
        mAdapter.setNewData(historyBeans);
    }

    @Override
    public void showFail(int resId) {
        // resId is a string resource, resolved here into the dialog's title; showSuc below shows
        // nothing at all.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }

    @Override
    public void showSuc(int resId) {

    }
}
