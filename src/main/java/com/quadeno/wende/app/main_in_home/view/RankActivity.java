/*
 * Ranking screen with a header showing the user's avatar, name, green value and street rank above
 * a paged list of ranked users from RankPresenter. Loading page 1 asks for the user's own rank
 * first. showMyRank then shows that rank and requests the first range of users, while later pages
 * request their range directly. Pull-to-refresh and load-more are each disabled while the other
 * runs, and showUserRank or showFail turns them back on. mList gathers every loaded page, and page
 * decides both what setPage clears and which range is requested.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.RankAdapter;
import com.quadeno.wende.app.main_in_home.contract.RankContract;
import com.quadeno.wende.app.main_in_home.model.RankUser;
import com.quadeno.wende.app.main_in_home.presenter.RankPresenter;
import com.quadeno.wende.app.rule.view.RankRuleActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankPresenter>implements RankContract.RankView {
    @BindView(R.id.Rank_in_Layout)
    ConstraintLayout mLayout;
    @BindView(R.id.Rank_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Rank_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * These header views are looked up inside mLayout in initView instead of being bound by
     * ButterKnife.
     */
    ImageView mMyIv;
    TextView mMyNameTv;
    TextView mMyRankTv;
    TextView mMyGreenTv;

    RankAdapter mAdapter;

    /**
     * Rows from all loaded pages in order; setPage(1) empties it before a reload.
     */
    ArrayList<RankUser.DataBean.RankListBean> mList = new ArrayList<>();
    /**
     * One-based page number; each page covers PAGE_COUNT rows.
     */
    private int page = 1;
    private int PAGE_COUNT = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mMyIv = mLayout.findViewById(R.id.ly_rank_my_iv);
        mMyNameTv = mLayout.findViewById(R.id.ly_rank_my_name_tv);
        mMyRankTv = mLayout.findViewById(R.id.ly_rank_my_rank_tv);
        mMyGreenTv = mLayout.findViewById(R.id.ly_rank_green_num_tv);

        mMyIv.setVisibility(View.VISIBLE);
        mMyNameTv.setVisibility(View.VISIBLE);
        mMyRankTv.setVisibility(View.VISIBLE);

        mAdapter = new RankAdapter(R.layout.layout_rank, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so the two requests don't overlap.
                mAdapter.setEnableLoadMore(false);
                setPage(1);
                getDate();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment advances page, and setPage then only stores that same value
                // because it is not 1.
                mSwipeRefreshLayout.setEnabled(false);
                setPage(++page);
                getDate();
            }
        },mRecyclerView);
    }

    @Override
    public void initData() {
        // A missing or empty stored image falls back to the default drawable.
        String img = SharedPreferencesUtil.getInstance(this).getSP("img");
        Glide.with(this).load(TextUtils.isEmpty(img) ? R.drawable.user_default : img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mMyIv);
        mMyNameTv.setText(SharedPreferencesUtil.getInstance(this).getSP("name"));
        // The green value comes from the intent extra, not from the presenter.
        mMyGreenTv.setText(getIntent().getStringExtra(IntentStr.toRankGreen));
        setPage(1);
        getDate();
    }

    @Override
    public void showMyRank(int streetRank) {
        mMyRankTv.setText(String.format(getResources().getString(R.string.rank_position),streetRank));
        // The requested range runs from (page-1)*20 to page*20-1. Page 1 asks for "0" to "19", and
        // page 3 for "40" to "59".
        getPresenter().HttpGetUserRank(""+(page-1)*PAGE_COUNT,""+(page*PAGE_COUNT-1));
    }

    @Override
    public void showUserRank(List<RankUser.DataBean.RankListBean> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);
        // New rows are appended. On page 1, setNewData hands mList itself to the adapter.
        mList.addAll(data);
        if(page==1) mAdapter.setNewData(mList);
        // The presenter's isHasNext decides whether load-more stays available or shows its end
        // state.
        if(getPresenter().isHasNext()) mAdapter.loadMoreComplete();
        else mAdapter.loadMoreEnd();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(int resId) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // After a failure, loadMoreEnd stops further load-more until a refresh turns it back on.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showSuc(int resId) {

    }

    @Override
    public RankPresenter onBindPresenter() {
        return new RankPresenter(this,new CompositeDisposable());
    }

    @OnClick(R.id.Rank_Rule_Tv)
    void toRule() {
        startActivity(new Intent(this, RankRuleActivity.class));
    }

    @OnClick(R.id.Rank_Top_BackBtn)
    void back() {
        finish();
    }

    /**
     * Only page 1 clears mList and redraws the empty list; other values just store the number.
     */
    public void setPage(int page){
        this.page = page;
        if(1==page){
            if(mList!=null && mList.size()>0){
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Page 1 starts with the user's own rank; any page above 1 requests its range directly; a page
     * below 1 requests nothing.
     */
    private void getDate(){
        if(page==1) getPresenter().HttpGetMyRank();
        else if(page>1) getPresenter().HttpGetUserRank(""+(page-1)*PAGE_COUNT,""+(page*PAGE_COUNT-1));
    }
}
