/*
 * Shows a fixed screen of six cards, each given a numbered string and drawable, plus a back button
 * and a button leading to BillActivity. onCreate sets activity_rubbish_other as the content view,
 * binds the card fields and click handlers through RubbishOtherActivity_ViewBinding, and then runs
 * initView. initView reads the bound cards, so it has to come after binding.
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

public class RubbishOtherActivity extends BaseActivity {
    /**
     * Assigned when ButterKnife.bind runs; null until then.
     */
    @BindView(R.id.Rubbish_Other_1)
    ConstraintLayout mOtherLy1;
    @BindView(R.id.Rubbish_Other_2)
    ConstraintLayout mOtherLy2;
    @BindView(R.id.Rubbish_Other_3)
    ConstraintLayout mOtherLy3;
    @BindView(R.id.Rubbish_Other_4)
    ConstraintLayout mOtherLy4;
    @BindView(R.id.Rubbish_Other_5)
    ConstraintLayout mOtherLy5;
    @BindView(R.id.Rubbish_Other_6)
    ConstraintLayout mOtherLy6;

    /**
     * Found by initView inside each card, since the six cards repeat the same child ids.
     */
    TextView mOtherTv1;
    TextView mOtherTv2;
    TextView mOtherTv3;
    TextView mOtherTv4;
    TextView mOtherTv5;
    TextView mOtherTv6;

    /**
     * Image child of card n, kept in mOtherIvn.
     */
    ImageView mOtherIv1;
    ImageView mOtherIv2;
    ImageView mOtherIv3;
    ImageView mOtherIv4;
    ImageView mOtherIv5;
    ImageView mOtherIv6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the views that the following bind call searches for.
        setContentView(R.layout.activity_rubbish_other);
        ButterKnife.bind(this);
        // Needs mOtherLy1 through mOtherLy6, which the preceding bind call has just set.
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mOtherTv1=mOtherLy1.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv1=mOtherLy1.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv1.setText(R.string.other_1);
        mOtherIv1.setImageResource(R.drawable.rubbish_other_1);

        mOtherTv2=mOtherLy2.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv2=mOtherLy2.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv2.setText(R.string.other_2);
        mOtherIv2.setImageResource(R.drawable.rubbish_other_2);

        mOtherTv3=mOtherLy3.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv3=mOtherLy3.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv3.setText(R.string.other_3);
        mOtherIv3.setImageResource(R.drawable.rubbish_other_3);

        mOtherTv4=mOtherLy4.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv4=mOtherLy4.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv4.setText(R.string.other_4);
        mOtherIv4.setImageResource(R.drawable.rubbish_other_4);

        mOtherTv5=mOtherLy5.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv5=mOtherLy5.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv5.setText(R.string.other_5);
        mOtherIv5.setImageResource(R.drawable.rubbish_other_5);

        mOtherTv6=mOtherLy6.findViewById(R.id.ly_rubbish_it_tv);
        mOtherIv6=mOtherLy6.findViewById(R.id.ly_rubbish_it_img);
        mOtherTv6.setText(R.string.other_6);
        mOtherIv6.setImageResource(R.drawable.rubbish_other_6);
    }

    /**
     * Finishes this screen and returns to the one below it.
     */
    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack() {
        this.finish();
    }

    /**
     * Opens BillActivity above this screen, which remains for the back button to return to.
     */
    @OnClick(R.id.Rubbish_Other_Top_Btn)
    void toBill() {
        startActivity(new Intent(this,BillActivity.class));
    }

    @Nullable
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }
}
