/*
 * Shows a fixed screen of seven cards, giving each a numbered text and picture, with a back button
 * and a button that opens BillActivity. onCreate inflates activity_rubbish_harmful, and
 * ButterKnife then fills the card fields and registers the click handlers via
 * RubbishHarmfulActivity_ViewBinding. After that, initView reaches into each card for its text and
 * image children. initView must follow binding, since the card fields are null before it.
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

public class RubbishHarmfulActivity extends BaseActivity {
    /**
     * Bound in onCreate; a missing id or a view that is not a ConstraintLayout makes binding
     * throw.
     */
    @BindView(R.id.Rubbish_Harmful_1)
    ConstraintLayout mHarmfulLy1;
    @BindView(R.id.Rubbish_Harmful_2)
    ConstraintLayout mHarmfulLy2;
    @BindView(R.id.Rubbish_Harmful_3)
    ConstraintLayout mHarmfulLy3;
    @BindView(R.id.Rubbish_Harmful_4)
    ConstraintLayout mHarmfulLy4;
    @BindView(R.id.Rubbish_Harmful_5)
    ConstraintLayout mHarmfulLy5;
    @BindView(R.id.Rubbish_Harmful_6)
    ConstraintLayout mHarmfulLy6;
    @BindView(R.id.Rubbish_Harmful_7)
    ConstraintLayout mHarmfulLy7;

    /**
     * Assigned by initView through the matching card, not by ButterKnife, since all seven cards
     * share one pair of child ids.
     */
    TextView mHarmfulTv1;
    TextView mHarmfulTv2;
    TextView mHarmfulTv3;
    TextView mHarmfulTv4;
    TextView mHarmfulTv5;
    TextView mHarmfulTv6;
    TextView mHarmfulTv7;

    /**
     * Image child of card n, stored in mHarmfulIvn.
     */
    ImageView mHarmfulIv1;
    ImageView mHarmfulIv2;
    ImageView mHarmfulIv3;
    ImageView mHarmfulIv4;
    ImageView mHarmfulIv5;
    ImageView mHarmfulIv6;
    ImageView mHarmfulIv7;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which looks the cards up in the window's decor view.
        setContentView(R.layout.activity_rubbish_harmful);
        ButterKnife.bind(this);
        // Safe to read the card fields only from this point on, because binding has now assigned
        // them.
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mHarmfulTv1 = mHarmfulLy1.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv1 = mHarmfulLy1.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv1.setText(R.string.harmful_1);
        mHarmfulIv1.setImageResource(R.drawable.rubbish_harmful_1);

        mHarmfulTv2 = mHarmfulLy2.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv2 = mHarmfulLy2.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv2.setText(R.string.harmful_2);
        mHarmfulIv2.setImageResource(R.drawable.rubbish_harmful_2);

        mHarmfulTv3 = mHarmfulLy3.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv3 = mHarmfulLy3.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv3.setText(R.string.harmful_3);
        mHarmfulIv3.setImageResource(R.drawable.rubbish_harmful_3);

        mHarmfulTv4 = mHarmfulLy4.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv4 = mHarmfulLy4.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv4.setText(R.string.harmful_4);
        mHarmfulIv4.setImageResource(R.drawable.rubbish_harmful_4);

        mHarmfulTv5 = mHarmfulLy5.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv5 = mHarmfulLy5.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv5.setText(R.string.harmful_5);
        mHarmfulIv5.setImageResource(R.drawable.rubbish_harmful_5);

        mHarmfulTv6 = mHarmfulLy6.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv6 = mHarmfulLy6.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv6.setText(R.string.harmful_6);
        mHarmfulIv6.setImageResource(R.drawable.rubbish_harmful_6);

        mHarmfulTv7 = mHarmfulLy7.findViewById(R.id.ly_rubbish_it_tv);
        mHarmfulIv7 = mHarmfulLy7.findViewById(R.id.ly_rubbish_it_img);
        mHarmfulTv7.setText(R.string.harmful_7);
        mHarmfulIv7.setImageResource(R.drawable.rubbish_harmful_7);
    }

    /**
     * Leaves this screen, handing control back to the previous activity.
     */
    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack() {
        this.finish();
    }

    /**
     * Starts BillActivity while keeping this screen on the back stack.
     */
    @OnClick(R.id.Rubbish_Harmful_Top_Btn)
    void toBill() {

        startActivity(new Intent(this,BillActivity.class));
    }

    /**
     * No presenter is used by this screen.
     */
    @Nullable
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
