/*
 * Shows the green rule page. onCreate inflates activity_rule_green, binds the title, image and
 * back button, and then runs initView. initView sets the green rule text as the title and the
 * green rule drawable as the image content. The back button finishes the activity.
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

public class GreenRuleActivity extends BaseActivity {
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
        setContentView(R.layout.activity_rule_green);
        // Must follow setContentView and precede initView, because initView dereferences the
        // fields set here.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.Rule_Top_BackBtn)
    void toBack() {
        finish();
    }

    @Override
    public void initView() {
        mRuleTv.setText(R.string.rule_green);
        mRuleImg.setImageResource(R.drawable.rule_green);
    }

    @Override
    public void initData() {

    }
}
