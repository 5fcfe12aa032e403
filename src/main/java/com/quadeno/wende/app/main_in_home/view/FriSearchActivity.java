/*
 * Searches friends by the text in the search box and shows the results as a paged list. The list
 * can be refreshed by pulling down, extended by scrolling up, and opens a chat when an entry is
 * tapped. Typing, the search button and pull-to-refresh all reset to page 1 before calling
 * getDate, while load-more raises the page first. getDate sends the current text and page to the
 * presenter, which answers through showListData or showFail; these turn back on whichever gesture
 * the request disabled. mList is the same list the adapter shows, so clearing or appending to it
 * changes the screen.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.adapter.FriendSearchAdapter;
import com.quadeno.wende.app.main_in_home.contract.FriendContract;
import com.quadeno.wende.app.main_in_home.model.FriendSearch;
import com.quadeno.wende.app.main_in_home.presenter.SearchFriendPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.im.ChatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FriSearchActivity extends BaseActivity<SearchFriendPresenter> implements FriendContract.SearchView {
    FriendSearchAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; the adapter reads this same instance, so
     * results are cleared on page 1 and appended on later pages rather than replaced.
     */
    ArrayList<FriendSearch.DataBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.F_Search_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.F_Search_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.F_Search_Layout)
    ConstraintLayout mLayout;
    @BindView(R.id.F_Search_Layout_Top_Tv)
    TextView mLayoutTopTv;
    @BindView(R.id.F_Search_Line)
    View mLine;
    @BindView(R.id.F_Search_First_Tv)
    TextView mText;
    @BindView(R.id.F_Search_Top_Search_Et)
    EditText mSearchEt;//搜索输入框


    /**
     * 1-based page sent with each request; every new search resets it to 1 and load-more raises
     * it.
     */
    private int page = 1; //当前页码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_search);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.F_Search_Top_BackBtn)
    void toBack(){
        finish();
    }

    @OnClick(R.id.F_Search_Top_Search_Tv)
    void toSearch(){
        //点击搜索键
        setPage(1); //搜索重置页码
        getDate();
    }

    /**
     * Stores the page and, only for page 1, empties the list and redraws, so an earlier search's
     * results are gone while the new request runs; other pages keep the list for appending. The
     * redraw is skipped when the list is already empty.
     */
    public void setPage(int value) {
        page = value;
        if (1 == page) { //第一页时清空旧数据
            if (mList != null && mList.size() > 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getDate() {
        // The page goes out as a string, e.g. page 3 becomes "3"; the text is read at call time,
        // so each keystroke sends the box contents as they stand then.
        getPresenter().HttpSearchFriendList(mSearchEt.getText().toString(), page + "");//发出请求
    }


    @Override
    public void initView() {
        mAdapter = new FriendSearchAdapter(R.layout.layout_friend, mList);
        //设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                setPage(1);//下拉刷新的时候设置page为1
                getDate();
            }
        });
        //设置上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh stays off until showListData or showFail turns it back on.
                mSwipeRefreshLayout.setEnabled(false);//禁止上拉的时候同时进行下拉刷新
                // ++page raises the field, then setPage stores that value; e.g. from page 1 this
                // asks for page 2, and since that is not 1 the list is kept for appending.
                setPage(++page);
                getDate();
            }
        }, mRecyclerView);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到聊天页面
                Intent intent = new Intent(getApplication(), ChatActivity.class);
                // Reads the tapped entry from mList, the same list the adapter shows, so the index
                // matches the row.
                if (position >= 0) {
                    intent.putExtra("conv_title", mList.get(position).getNick_name());
                    intent.putExtra("targetId", mList.get(position).getCell_phone());
                    startActivity(intent);
                }
            }
        });
        //设置空布局
        mAdapter.setEmptyView(R.layout.layout_f_search_empty,mRecyclerView);

        //设置搜索框目前检测的方式
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, deletions included, starts a fresh search from page 1 with
                // the current contents.
                setPage(1); //改变页码
                getDate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showSuc(int resId) {
    }
    //展示好友列表
    @Override
    public void showListData(List<FriendSearch.DataBean.ListBean> lists) {
        //隐藏提示
        mText.setVisibility(View.GONE);
        // The hint is hidden and the result layout shown on any response, even an empty one.
        mLayout.setVisibility(View.VISIBLE);
        //结束刷新
        mSwipeRefreshLayout.setRefreshing(false);
        //恢复默认行为
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setEnabled(true);
        //上拉加载更多
        mList.addAll(lists);
        // On page 1 the list was just cleared by setPage and is handed to the adapter again
        // through setNewData; later pages only append.
        if (page == 1) {
            mAdapter.setNewData(mList);
        }
        // The presenter's hasNext decides whether load-more stays ready for another page
        // (loadMoreComplete) or shows its end state (loadMoreEnd).
        if (this.getPresenter().isHasNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();

        // The header text and divider show only when the list holds at least one entry.
        if (mList != null && mList.size() > 0) {
            mLayoutTopTv.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }else {
            mLayoutTopTv.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFail(int resId) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(true);
        // Load-more is ended on failure, and both refresh states are cleared so the user can pull
        // to retry.
        mAdapter.loadMoreEnd();
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }

    @Override
    public SearchFriendPresenter onBindPresenter() {
        // Each activity gets its own presenter with a new CompositeDisposable.
        return new SearchFriendPresenter(this, new CompositeDisposable());
    }


}
