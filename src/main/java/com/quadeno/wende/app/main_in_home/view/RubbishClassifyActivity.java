/*
 * Shows five tappable tiles, one per rubbish category, and each tile is a copy of one layout
 * holding a text and an image. initView fills every tile with its category's string and drawable.
 * Tapping a tile opens that category's own activity, the rules link opens ClassifyRuleActivity and
 * the back button finishes the activity. The tile layouts and click handlers are attached by
 * ButterKnife.bind in onCreate, so initView runs only after binding. No presenter is used, and
 * initData does nothing.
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
import com.quadeno.wende.app.rule.view.ClassifyRuleActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class RubbishClassifyActivity extends BaseActivity {
    @BindView(R.id.Rubbish_in_Food)
    ConstraintLayout mFoodLayout;

    @BindView(R.id.Rubbish_in_Recycle)
    ConstraintLayout mRecycleLayout;

    @BindView(R.id.Rubbish_in_Other)
    ConstraintLayout mOtherLayout;

    @BindView(R.id.Rubbish_in_Harmful)
    ConstraintLayout mHarmfulLayout;

    @BindView(R.id.Rubbish_in_Danger)
    ConstraintLayout mDangerLayout;

    /**
     * These are found by initView inside each tile rather than bound, because every tile reuses
     * the same child ids.
     */
    TextView mFoodTv;
    ImageView mFoodIv;

    TextView mRecycleTv;
    ImageView mRecycleIv;

    TextView mOtherTv;
    ImageView mOtherIv;

    TextView mHarmfulTv;
    ImageView mHarmfulIv;

    TextView mDangerTv;
    ImageView mDangerIv;

    @Override
    public IBasePresenter onBindPresenter() {
        // Returns no presenter; the screen's content is set entirely from resources in initView.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, and binding must come before initView, which
        // dereferences the bound tile layouts and would throw on null otherwise.
        setContentView(R.layout.activity_rubbish_classify);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Lookups are scoped to the tile because ly_rubbish_tv and ly_rubbish_img repeat in all
        // five tiles, so an activity-wide search would return the same first match each time.
        mFoodTv = mFoodLayout.findViewById(R.id.ly_rubbish_tv);
        mFoodIv = mFoodLayout.findViewById(R.id.ly_rubbish_img);

        mRecycleTv = mRecycleLayout.findViewById(R.id.ly_rubbish_tv);
        mRecycleIv = mRecycleLayout.findViewById(R.id.ly_rubbish_img);

        mOtherTv = mOtherLayout.findViewById(R.id.ly_rubbish_tv);
        mOtherIv = mOtherLayout.findViewById(R.id.ly_rubbish_img);

        mHarmfulTv = mHarmfulLayout.findViewById(R.id.ly_rubbish_tv);
        mHarmfulIv = mHarmfulLayout.findViewById(R.id.ly_rubbish_img);

        mDangerTv = mDangerLayout.findViewById(R.id.ly_rubbish_tv);
        mDangerIv = mDangerLayout.findViewById(R.id.ly_rubbish_img);

        // Text and image are set per tile; for example, the food tile gets rubbish_food for both.
        mFoodTv.setText(R.string.rubbish_food);
        mFoodIv.setImageResource(R.drawable.rubbish_food);

        mRecycleTv.setText(R.string.rubbish_recycle);
        mRecycleIv.setImageResource(R.drawable.rubbish_recycle);

        mOtherTv.setText(R.string.rubbish_other);
        mOtherIv.setImageResource(R.drawable.rubbish_other);

        mHarmfulTv.setText(R.string.rubbish_harmful);
        mHarmfulIv.setImageResource(R.drawable.rubbish_harmful);

        mDangerTv.setText(R.string.rubbish_danger);
        mDangerIv.setImageResource(R.drawable.rubbish_danger);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack() {
        // Finishing returns to whichever screen started this one.
        finish();
    }

    @OnClick(R.id.Rubbish_in_Food)
    void toFood() {
        // Each tile opens its own category screen on top of this one, which stays in the back
        // stack.
        startActivity(new Intent(this, RubbishFoodActivity.class));
    }

    @OnClick(R.id.Rubbish_in_Recycle)
    void toRecycle() {
        startActivity(new Intent(this, RubbishRecycleActivity.class));
    }

    @OnClick(R.id.Rubbish_in_Other)
    void toOther() {
        startActivity(new Intent(this, RubbishOtherActivity.class));
    }

    @OnClick(R.id.Rubbish_in_Harmful)
    void toHarmful() {
        startActivity(new Intent(this, RubbishHarmfulActivity.class));
    }

    @OnClick(R.id.Rubbish_in_Danger)
    void toDanger() {
        startActivity(new Intent(this, RubbishDangerActivity.class));
    }

    @OnClick(R.id.tv_rubbish_rules)
    void toRubbishRules() {
        // The rules text opens the shared classification rules screen rather than a category
        // screen.
        startActivity(new Intent(this, ClassifyRuleActivity.class));
    }
}
