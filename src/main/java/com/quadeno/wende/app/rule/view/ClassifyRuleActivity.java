/*
 * Shows the classify rule page. onCreate inflates activity_rule_classify, binds the title, image
 * and back button, and then runs initView to fill in the text and picture. The back button
 * finishes the activity.
 */
package com.quadeno.wende.app.rule.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadeno.wende.R;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.base.IBasePresenter;

public class ClassifyRuleActivity extends BaseActivity {

    @BindView(R.id.Rule_Title_Tv)
    TextView mRuleTv;

    @BindView(R.id.Rule_Iv)
    ImageView mRuleImg;

    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_classify);
        // Must come after setContentView and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.Rule_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public void initView() {
        mRuleTv.setText(R.string.rule_classify);
        // Unlike the other rule screens, the drawable is set as the view's background and not as
        // its image, so it stretches to the view bounds and ignores scaleType.
        mRuleImg.setBackground(getDrawable(R.drawable.rule_classify));
    }

    @Override
    public void initData() {

    }
}
