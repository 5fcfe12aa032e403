/*
 * Decides at launch whether to go straight to OpenActivity or show a two-page intro pager.
 * onCreate binds the views, then initData either starts OpenActivity and finishes when the stored
 * "isUserLogin" flag is true, or fills the fragment list. initView then builds the adapter from
 * that list and recolors two dot images as the selected page changes.
 */
package com.quadeno.wende.app.start.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.view.OpenActivity;
import com.quadeno.wende.app.start.adapter.VPAdapter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import java.util.ArrayList;

public class StartActivity extends BaseActivity {
    VPAdapter mAdapter;
    ArrayList<Fragment> mFraList = new ArrayList<>();
    @BindView(R.id.Start_Vp)ViewPager mVP;
    @BindView(R.id.Start_One_Dot)ImageView mOneDot;
    @BindView(R.id.Start_Two_Dot)ImageView mTwoDot;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // initData must run before initView so the adapter is built from the filled list; on the
        // logged-in path the list stays empty and the pager gets zero pages.
        initData();
        initView();
    }

    @Override
    public void initView() {
        initVP();
    }

    @Override
    public void initData() {
        SharedPreferencesUtil util = SharedPreferencesUtil.getInstance(this);
        // When the flag is set, finish() closes this screen so that Back from OpenActivity does
        // not return to the intro.
        if(util.getBooleanSP("isUserLogin")){
            startActivity(new Intent(StartActivity.this,OpenActivity.class));
            this.finish();
        }else {
            mFraList.add(StartFragmentOne.newInstance());
            mFraList.add(StartFragmentTwo.newInstance());
        }
    }

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    private void initVP(){
        mAdapter = new VPAdapter(getSupportFragmentManager(),mFraList);
        mVP.setAdapter(mAdapter);
        mVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 marks the first dot green and the second white, and page 1 swaps them;
                // only these two positions are handled, matching the two fragments added in
                // initData.
                switch (i){
                    case 0:
                        mOneDot.setImageResource(R.drawable.green_dot);
                        mTwoDot.setImageResource(R.drawable.white_dot);
                        break;
                    case 1:
                        mOneDot.setImageResource(R.drawable.white_dot);
                        mTwoDot.setImageResource(R.drawable.green_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
