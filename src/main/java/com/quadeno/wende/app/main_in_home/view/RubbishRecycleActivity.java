/*
 * Shows a static screen of six recycling entries and two buttons: back, which finishes the screen,
 * and a top button that opens BillActivity. Each entry is a ConstraintLayout container from the
 * layout that holds its own text and image child. onCreate sets the layout, lets ButterKnife fill
 * the six container fields and wire the two clicks, then calls initView. initView looks up each
 * container's children and fills entry n with string recycle_n and drawable rubbish_recycle_n. No
 * data is loaded and no presenter is created.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class RubbishRecycleActivity extends BaseActivity {

    @BindView(R.id.Rubbish_Recycle_1)
    ConstraintLayout mRecycleLy1;
    @BindView(R.id.Rubbish_Recycle_2)
    ConstraintLayout mRecycleLy2;
    @BindView(R.id.Rubbish_Recycle_3)
    ConstraintLayout mRecycleLy3;
    @BindView(R.id.Rubbish_Recycle_4)
    ConstraintLayout mRecycleLy4;
    @BindView(R.id.Rubbish_Recycle_5)
    ConstraintLayout mRecycleLy5;
    @BindView(R.id.Rubbish_Recycle_6)
    ConstraintLayout mRecycleLy6;
    /**
     * ButterKnife does not bind these fields. initView fills them from inside the containers, so
     * they stay null until initView has run.
     */
    TextView mRecycleTv1, mRecycleTv2, mRecycleTv3, mRecycleTv4, mRecycleTv5, mRecycleTv6;
    ImageView mRecycleIv1, mRecycleIv2, mRecycleIv3, mRecycleIv4, mRecycleIv5, mRecycleIv6;

    @Override
    public IBasePresenter onBindPresenter() {
        // No presenter backs this screen, so none is created.
        return null;
    }

    @Override
    public void initView() {
        // findViewById is called on the container, not the activity, because every entry uses the
        // same child ids; searching from container 1 returns entry 1's own text and image. Blocks
        // two to six repeat this with their own container, string and drawable, so entry 3 gets
        // recycle_3 and rubbish_recycle_3.
        mRecycleTv1 = mRecycleLy1.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv1 = mRecycleLy1.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv1.setText(R.string.recycle_1);
        mRecycleIv1.setImageResource(R.drawable.rubbish_recycle_1);

        mRecycleTv2 = mRecycleLy2.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv2 = mRecycleLy2.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv2.setText(R.string.recycle_2);
        mRecycleIv2.setImageResource(R.drawable.rubbish_recycle_2);

        mRecycleTv3 = mRecycleLy3.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv3 = mRecycleLy3.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv3.setText(R.string.recycle_3);
        mRecycleIv3.setImageResource(R.drawable.rubbish_recycle_3);

        mRecycleTv4 = mRecycleLy4.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv4 = mRecycleLy4.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv4.setText(R.string.recycle_4);
        mRecycleIv4.setImageResource(R.drawable.rubbish_recycle_4);

        mRecycleTv5 = mRecycleLy5.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv5 = mRecycleLy5.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv5.setText(R.string.recycle_5);
        mRecycleIv5.setImageResource(R.drawable.rubbish_recycle_5);

        mRecycleTv6 = mRecycleLy6.findViewById(R.id.ly_rubbish_it_tv);
        mRecycleIv6 = mRecycleLy6.findViewById(R.id.ly_rubbish_it_img);
        mRecycleTv6.setText(R.string.recycle_6);
        mRecycleIv6.setImageResource(R.drawable.rubbish_recycle_6);
    }

    @Override
    public void initData() {

    }

    /**
     * 跳转至上一层级
     */
    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack() {
        finish();
    }

    /**
     * 跳转至账单页
     */
    @OnClick(R.id.Rubbish_Recycle_Top_Btn)
    void toBill() {
        startActivity(new Intent(this, BillActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView;
        // otherwise the container fields are still null and the first findViewById call in
        // initView fails.
        setContentView(R.layout.activity_rubbish_recycle);
        ButterKnife.bind(this);

        initView();
    }
}
