/*
 * Shows one delivery's server id, credit reward, reward points and weight. Each value is read as a
 * string from the starting intent's extras into its own bound text view. The activity has no
 * presenter and loads nothing itself.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

/**
 * One delivery record, from the extras DeliverRecordActivity puts on a row click.
 */
public class DeliverDetailActivity extends BaseActivity {

    @BindView(R.id.DeliverDetail_Server_Tv)
    TextView mServerTv;
    @BindView(R.id.DeliverDetail_Credit_Tv)
    TextView mCreditTv;
    @BindView(R.id.DeliverDetail_Green_Tv)
    TextView mGreenTv;
    @BindView(R.id.DeliverDetail_Weight_Tv)
    TextView mWeightTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_detail);
        ButterKnife.bind(this);
        // initData is empty and is never called, since all the data comes from the intent.
        initView();
    }

    @OnClick(R.id.DeliverDetail_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // With a null presenter, BaseActivity's onDestroy has nothing to detach.
        return null;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        mServerTv.setText(intent.getStringExtra("server_id"));
        mCreditTv.setText(intent.getStringExtra("credit_reward"));
        mGreenTv.setText(intent.getStringExtra("reward_points"));
        // DeliverRecordActivity already puts garbage_mix here when garbage_wet is empty.
        mWeightTv.setText(intent.getStringExtra("garbage_wet"));
    }

    @Override
    public void initData() {

    }
}
