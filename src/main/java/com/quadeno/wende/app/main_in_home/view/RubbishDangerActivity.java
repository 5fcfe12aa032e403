/*
 * Lists six items of the danger category, and each item is a copy of one layout with a text and an
 * image. initView fills item n with string danger_n and drawable rubbish_danger_n. The item
 * containers and the back button's click are attached by ButterKnife.bind in onCreate before
 * initView runs. The back button finishes the activity. No presenter is used, and initData does
 * nothing.
 */
package com.quadeno.wende.app.main_in_home.view;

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

public class RubbishDangerActivity extends BaseActivity {
    @BindView(R.id.Rubbish_Danger_1)
    ConstraintLayout mDangerLy1;

    /**
     * These are set by initView from inside the matching item, not by binding, because all six
     * items share the same child ids.
     */
    TextView mDangerTv1;
    ImageView mDangerIv1;

    @BindView(R.id.Rubbish_Danger_2)
    ConstraintLayout mDangerLy2;

    TextView mDangerTv2;
    ImageView mDangerIv2;

    @BindView(R.id.Rubbish_Danger_3)
    ConstraintLayout mDangerLy3;

    TextView mDangerTv3;
    ImageView mDangerIv3;

    @BindView(R.id.Rubbish_Danger_4)
    ConstraintLayout mDangerLy4;

    TextView mDangerTv4;
    ImageView mDangerIv4;

    @BindView(R.id.Rubbish_Danger_5)
    ConstraintLayout mDangerLy5;

    TextView mDangerTv5;
    ImageView mDangerIv5;

    @BindView(R.id.Rubbish_Danger_6)
    ConstraintLayout mDangerLy6;

    TextView mDangerTv6;
    ImageView mDangerIv6;

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order is setContentView, then bind, then initView, because initView dereferences
        // mDangerLy1 to mDangerLy6, which are null until bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish_danger);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // The search must stay within the item: ly_rubbish_it_tv and ly_rubbish_it_img occur once
        // per item, so an activity-wide lookup would find the first item's views every time.
        mDangerTv1 = mDangerLy1.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv1 = mDangerLy1.findViewById(R.id.ly_rubbish_it_img);
        // Item numbers line up across resources; for example, item 3 gets danger_3 and
        // rubbish_danger_3.
        mDangerTv1.setText(R.string.danger_1);
        mDangerIv1.setImageResource(R.drawable.rubbish_danger_1);

        mDangerTv2 = mDangerLy2.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv2 = mDangerLy2.findViewById(R.id.ly_rubbish_it_img);
        mDangerTv2.setText(R.string.danger_2);
        mDangerIv2.setImageResource(R.drawable.rubbish_danger_2);

        mDangerTv3 = mDangerLy3.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv3 = mDangerLy3.findViewById(R.id.ly_rubbish_it_img);
        mDangerTv3.setText(R.string.danger_3);
        mDangerIv3.setImageResource(R.drawable.rubbish_danger_3);

        mDangerTv4 = mDangerLy4.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv4 = mDangerLy4.findViewById(R.id.ly_rubbish_it_img);
        mDangerTv4.setText(R.string.danger_4);
        mDangerIv4.setImageResource(R.drawable.rubbish_danger_4);

        mDangerTv5 = mDangerLy5.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv5 = mDangerLy5.findViewById(R.id.ly_rubbish_it_img);
        mDangerTv5.setText(R.string.danger_5);
        mDangerIv5.setImageResource(R.drawable.rubbish_danger_5);

        mDangerTv6 = mDangerLy6.findViewById(R.id.ly_rubbish_it_tv);
        mDangerIv6 = mDangerLy6.findViewById(R.id.ly_rubbish_it_img);
        mDangerTv6.setText(R.string.danger_6);
        mDangerIv6.setImageResource(R.drawable.rubbish_danger_6);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack() {
        // Finishing returns to whichever screen started this activity.
        finish();
    }
}
