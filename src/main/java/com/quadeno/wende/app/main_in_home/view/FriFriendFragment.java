/*
 * Shows the friend list as pages fetched through FriendPresenter. Pull-to-refresh reloads from
 * page 1, and the adapter's load-more fetches the next page. The current number lives in page;
 * setPage(1) also empties mList, and getDate asks the presenter for that page. The presenter
 * answers through showListData or showFail, and both turn the refresh and load-more controls back
 * on. Tapping a friend opens ChatActivity with the nick name as title and the cell phone as target
 * id.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.FriendAdapter;
import com.quadeno.wende.app.main_in_home.contract.FriendContract;
import com.quadeno.wende.app.main_in_home.model.FriFriend;
import com.quadeno.wende.app.main_in_home.presenter.FriendPresenter;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.im.ChatActivity;
import com.quadeno.wende.myutil.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友
 */
public class FriFriendFragment extends BaseFragment<FriendPresenter> implements FriendContract.FriendView {

    private Unbinder unbinder;

    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";

    /**
     * Backing list for mAdapter; page 1 results fill it after setPage empties it, and later pages
     * append.
     */
    ArrayList<FriFriend.DataBean.ListBean> mList = new ArrayList<>();
    FriendAdapter mAdapter;

    @BindView(R.id.Fra_F_Friend_RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.Fra_F_Friend_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 1-based page number, sent to the presenter as a string.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_f_friend, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    public static FriFriendFragment newInstance() {
        FriFriendFragment fragment = new FriFriendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FriendPresenter onBindPresenter() {
        // Each bind creates a fresh CompositeDisposable for the presenter.
        return new FriendPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {
        mAdapter = new FriendAdapter(R.layout.layout_friend, mList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 此方法在ui线程中执行
                mAdapter.setEnableLoadMore(false);
                // Load-more stays off during a refresh, so a next-page request cannot mix with the
                // page 1 results; showListData or showFail turns it back on.
                setPage(1);
                getDate();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a next page loads, and turned back on in
                // showListData or showFail. This keeps the two requests from running at once.
                mSwipeRefreshLayout.setEnabled(false);
                // Pre-increment, so after page 1 the value becomes 2 before getDate reads it.
                setPage(++page);
                getDate();

            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("position:" + position + ";名字：" + mList.get(position).getNick_name());
                Intent intent = new Intent();
                if (position >= 0) {

                    intent.putExtra(CONV_TITLE, mList.get(position).getNick_name());
                    // The cell phone number serves as the chat target id.
                    intent.putExtra(TARGET_ID, mList.get(position).getCell_phone());
                    intent.setClass(getSelfActivity(), ChatActivity.class);

                    startActivity(intent);
                }
            }
        });
        // The first page is requested as soon as the view is built.
        setPage(1);
        getDate();
    }

    public void setPage(int page) {
        this.page = page;
        // Only page 1 clears the list, and an already empty list is neither cleared nor redrawn;
        // other pages just store the number.
        if (1 == page && mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getDate() {
        // The page goes out as a string, e.g. page 3 becomes "3".
        getPresenter().HttpGetFriendList("" + page);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showSuc(int resId) {

    }

    @Override
    public void showListData(List<FriFriend.DataBean.ListBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);
        // Results are appended first; on page 1 setPage has already emptied the list, so
        // setNewData hands the adapter just this page.
        mList.addAll(list);
        //判断如果是第一页，就用新的list
        if (page == 1)
            mAdapter.setNewData(mList);

        //判断是否还有下一页
        if (getPresenter().isHasNext()) {
            // loadMoreComplete lets the next load-more fire at the list's end, while loadMoreEnd
            // stops paging.
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        //刷新
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showFail(int resId) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // A failed request for any page ends load-more and shows the message for resId in an error
        // dialog.
        mAdapter.loadMoreEnd();
        new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }
}
