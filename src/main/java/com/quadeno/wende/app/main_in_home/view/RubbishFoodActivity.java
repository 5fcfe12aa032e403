/*
 * Shows a fixed screen of eleven cards, each filled with a numbered string and drawable, plus a
 * back button and a button that opens BillActivity. onCreate inflates the layout, and ButterKnife
 * then fills the card fields and wires both click handlers through
 * RubbishFoodActivity_ViewBinding. Last, initView looks inside each card to set its contents. This
 * order is required, because initView dereferences the card fields and they stay null until
 * binding has run.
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

/**
 * Screen of eleven Rubbish_Food cards. Each card is a ConstraintLayout with one text child and
 * one image child.
 */
public class RubbishFoodActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind in onCreate; each id must exist in activity_rubbish_food as a
     * ConstraintLayout, or binding throws before initView is reached.
     */
    @BindView(R.id.Rubbish_Food_1)
    ConstraintLayout mFoodLy1;
    @BindView(R.id.Rubbish_Food_2)
    ConstraintLayout mFoodLy2;
    @BindView(R.id.Rubbish_Food_3)
    ConstraintLayout mFoodLy3;
    @BindView(R.id.Rubbish_Food_4)
    ConstraintLayout mFoodLy4;
    @BindView(R.id.Rubbish_Food_5)
    ConstraintLayout mFoodLy5;
    @BindView(R.id.Rubbish_Food_6)
    ConstraintLayout mFoodLy6;
    @BindView(R.id.Rubbish_Food_7)
    ConstraintLayout mFoodLy7;
    @BindView(R.id.Rubbish_Food_8)
    ConstraintLayout mFoodLy8;
    @BindView(R.id.Rubbish_Food_9)
    ConstraintLayout mFoodLy9;
    @BindView(R.id.Rubbish_Food_10)
    ConstraintLayout mFoodLy10;
    @BindView(R.id.Rubbish_Food_11)
    ConstraintLayout mFoodLy11;

    /**
     * Filled by initView from inside the matching card rather than by ButterKnife, because every
     * card reuses the same child ids.
     */
    TextView mFoodTv1;
    TextView mFoodTv2;
    TextView mFoodTv3;
    TextView mFoodTv4;
    TextView mFoodTv5;
    TextView mFoodTv6;
    TextView mFoodTv7;
    TextView mFoodTv8;
    TextView mFoodTv9;
    TextView mFoodTv10;
    TextView mFoodTv11;

    /**
     * Same scheme as the text fields: the image child of card n ends up in mFoodIvn.
     */
    ImageView mFoodIv1;
    ImageView mFoodIv2;
    ImageView mFoodIv3;
    ImageView mFoodIv4;
    ImageView mFoodIv5;
    ImageView mFoodIv6;
    ImageView mFoodIv7;
    ImageView mFoodIv8;
    ImageView mFoodIv9;
    ImageView mFoodIv10;
    ImageView mFoodIv11;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place first, since the binding searches the window's decor view
        // and would find none of the required cards otherwise.
        setContentView(R.layout.activity_rubbish_food);
        ButterKnife.bind(this);
        // Called only after binding, because it reads mFoodLy1 through mFoodLy11.
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mFoodTv1=mFoodLy1.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv1=mFoodLy1.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv1.setText(R.string.food_1);
        mFoodIv1.setImageResource(R.drawable.rubbish_food_1);

        mFoodTv2=mFoodLy2.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv2=mFoodLy2.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv2.setText(R.string.food_2);
        mFoodIv2.setImageResource(R.drawable.rubbish_food_2);

        mFoodTv3=mFoodLy3.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv3=mFoodLy3.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv3.setText(R.string.food_3);
        mFoodIv3.setImageResource(R.drawable.rubbish_food_3);

        mFoodTv4=mFoodLy4.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv4=mFoodLy4.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv4.setText(R.string.food_4);
        mFoodIv4.setImageResource(R.drawable.rubbish_food_4);

        mFoodTv5=mFoodLy5.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv5=mFoodLy5.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv5.setText(R.string.food_5);
        mFoodIv5.setImageResource(R.drawable.rubbish_food_5);

        mFoodTv6=mFoodLy6.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv6=mFoodLy6.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv6.setText(R.string.food_6);
        mFoodIv6.setImageResource(R.drawable.rubbish_food_6);


        mFoodTv7=mFoodLy7.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv7=mFoodLy7.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv7.setText(R.string.food_7);
        mFoodIv7.setImageResource(R.drawable.rubbish_food_7);

        mFoodTv8=mFoodLy8.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv8=mFoodLy8.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv8.setText(R.string.food_8);
        mFoodIv8.setImageResource(R.drawable.rubbish_food_8);

        mFoodTv9=mFoodLy9.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv9=mFoodLy9.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv9.setText(R.string.food_9);
        mFoodIv9.setImageResource(R.drawable.rubbish_food_9);

        mFoodTv10=mFoodLy10.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv10=mFoodLy10.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv10.setText(R.string.food_10);
        mFoodIv10.setImageResource(R.drawable.rubbish_food_10);

        mFoodTv11=mFoodLy11.findViewById(R.id.ly_rubbish_it_tv);
        mFoodIv11=mFoodLy11.findViewById(R.id.ly_rubbish_it_img);
        mFoodTv11.setText(R.string.food_11);
        mFoodIv11.setImageResource(R.drawable.rubbish_food_11);
    }

    /**
     * Closes this screen and returns to the activity below it on the back stack.
     */
    @OnClick(R.id.Rubbish_Top_BackBtn)
    void toBack(){
        this.finish();
    }

    /**
     * Opens BillActivity on top of this one, so pressing back from the bill comes back here.
     */
    @OnClick(R.id.Rubbish_Food_Top_Btn)
    void toBill(){

        startActivity(new Intent(this,BillActivity.class));
    }


    /**
     * Supplies no presenter for this screen.
     */
    @Nullable
    @Override
    public IBasePresenter onBindPresenter() {
        return null;
    }

}
