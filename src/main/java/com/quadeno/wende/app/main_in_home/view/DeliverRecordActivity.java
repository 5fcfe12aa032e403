/*
 * Shows the signed-in user's delivery records as a paged list. onCreate binds the views, and
 * initView wires the adapter, pull-to-refresh, load-more and item clicks, then asks for page 1.
 * initData then fills two header texts from the launching intent. Each request goes through
 * getDate to the presenter, which answers through showListData or showFail. The field page and the
 * shared list mList carry state from a request to its answer: a refresh resets page to 1 and
 * empties the list, while load-more bumps page so the answer is appended.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.DeliverAdapter;
import com.quadeno.wende.app.main_in_home.contract.DeliverContract;
import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.app.main_in_home.presenter.DeliverPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DeliverRecordActivity extends BaseActivity<DeliverPresenter> implements DeliverContract.DeliverView {

    @BindView(R.id.Deliver_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Deliver_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.Deliver_Join_Tv2)
    TextView mSendTv;
    @BindView(R.id.Deliver_Green_Tv2)
    TextView mGreenTv;


    /**
     * The adapter and this list share one ArrayList, so adding to or clearing mList changes what
     * the adapter shows once it is notified.
     */
    DeliverAdapter mAdapter;
    ArrayList<DeliverList.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Holds the 1-based page of the latest request; showListData reads it to tell a first page
     * from an appended one.
     */
    private int page = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Besides storing the page, going back to page 1 empties the list and redraws it, so the
     * refresh answer replaces the old records instead of adding to them. Other pages leave the
     * list alone.
     */
    public void setPage(int page) {
        this.page = page;
        if (1 == page) {
            if (mList != null && mList.size() > 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getDate() {
        // The user id comes from shared preferences under "u_id", and the page is sent as text, so
        // page 3 goes out as "3".
        String u_ID = SharedPreferencesUtil.getInstance(this).getSP("u_id");
        getPresenter().HttpGetDeliverList(u_ID, "" + page);

    }


    //绑定presenter
    @Override
    public DeliverPresenter onBindPresenter() {
        return new DeliverPresenter(this, new CompositeDisposable());
    }


    @Override
    public void initView() {
        mAdapter = new DeliverAdapter(R.layout.layout_deliver_item, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off during a refresh so both requests can't run at once;
                // showListData turns it back on.
                mAdapter.setEnableLoadMore(false);
                setPage(1);
                getDate();
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is off while the next page loads. showListData or showFail turns it back on.
                mSwipeRefreshLayout.setEnabled(false);
                // The pre-increment already advances page, for example from 2 to 3. setPage then
                // only stores the same value and does not clear the list.
                int pageCurrent = ++page;
                setPage(pageCurrent);
                getDate();
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The wet garbage amount is passed on unless it is empty, in which case the mixed
                // amount is used. With wet "" and mix "5", the detail screen gets "5".
                String s_wet= TextUtils.isEmpty(mList.get(position).getGarbage_wet())?mList.get(position).getGarbage_mix():mList.get(position).getGarbage_wet();
                startActivity(new Intent(DeliverRecordActivity.this, DeliverDetailActivity.class)
                        .putExtra("server_id", mList.get(position).getServer_id())
                        .putExtra("credit_reward", mList.get(position).getCredit_reward())
                        .putExtra("reward_points", mList.get(position).getReward_points())
                        .putExtra("garbage_wet", s_wet));

            }
        });

        // The first load happens here, during creation; initData runs afterwards and only sets the
        // header texts.
        setPage(1);
        getDate();

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mGreenTv.setText(intent.getStringExtra(IntentStr.toRecordGreen));
        mSendTv.setText(intent.getStringExtra(IntentStr.toRecordSend));
    }

    @OnClick(R.id.Deliver_Top_Btn)
    void toBack() {
        finish();
    }


    /**
     * 成功的回调
     *
     * @param listBeans
     */
    @Override
    public void showListData(List<DeliverList.DataBean.ListBean> listBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);

        // New records are always appended. For page 1, setPage has already emptied the list, and
        // setNewData hands the adapter that same list again.
        this.mList.addAll(listBeans);
        if (page == 1) {
            mAdapter.setNewData(this.mList);
        }
        // The presenter's hasNext flag decides whether load-more stays armed (loadMoreComplete) or
        // shows that no pages remain (loadMoreEnd).
        if (getPresenter().isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(int resId) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // A failed request ends load-more and shows an error dialog with the text of the given
        // string resource.
        mAdapter.loadMoreEnd();
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }

    @Override
    public void showSuc(int resId) {

    }


}
