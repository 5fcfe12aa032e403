/*
 * Shows the user's points and two garbage amounts, food and other. ButterKnife binds the two
 * containers and the points view. initView then finds the number and label text views inside each
 * container by the same inner ids. Each onResume asks GreenPresenter for the home summary with the
 * stored u_id. showData writes the points, and formats each amount with
 * R.string.green_rubbish_unit. Tapping the rank background opens RankActivity with the displayed
 * points, and the hint icon opens a dialog.
 */
package com.quadeno.wende.app.main.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main.contract.MainContract;
import com.quadeno.wende.app.main.presenter.GreenPresenter;
import com.quadeno.wende.app.main_in_home.view.RankActivity;
import com.quadeno.wende.base.BaseFragment;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

public class GreenFragment extends BaseFragment<GreenPresenter> implements MainContract.GreenView {
    @BindView(R.id.Fra_In_Food)
    ConstraintLayout mRubbishFoodLy;

    /**
     * Not bound by ButterKnife. It is looked up inside mRubbishFoodLy in initView, as are the
     * other unannotated text views.
     */
    TextView mRubbishFoodTv;
    @BindView(R.id.Fra_Green_Num_Tv)
    TextView mGreenNumTv;
    TextView mRubbishFoodNumTv;
    @BindView(R.id.Fra_In_Other)
    ConstraintLayout mRubbishOtherLy;
    TextView mRubbishOtherTv;
    TextView mRubbishOtherNumTv;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_green, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the data again on every resume, so returning to this screen refreshes the
        // numbers. The user id comes from the u_id preference.
        getPresenter().HttpGetHome(SharedPreferencesUtil.getInstance(getActivity())
                .getSP("u_id"));
    }

    @Override
    public GreenPresenter onBindPresenter() {
        // Each presenter gets its own new CompositeDisposable, which collects its request
        // subscriptions.
        return new GreenPresenter(this, new CompositeDisposable());
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public static GreenFragment newInstance() {
        GreenFragment myFragment = new GreenFragment();
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void initView() {
        //两个区域复用同一布局，分别在各自容器中查找子控件
        mRubbishFoodNumTv = mRubbishFoodLy.findViewById(R.id.ly_green_num_tv);
        mRubbishFoodTv = mRubbishFoodLy.findViewById(R.id.ly_green_tv);
        mRubbishOtherNumTv = mRubbishOtherLy.findViewById(R.id.ly_green_num_tv);
        mRubbishOtherTv = mRubbishOtherLy.findViewById(R.id.ly_green_tv);
        // The labels are set once here. The numbers are filled in later by showData.
        mRubbishFoodTv.setText(R.string.green_rubbish_food);
        mRubbishOtherTv.setText(R.string.green_rubbish_other);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.Fra_Green_Rank_Bg})
    void toRank() {
        Intent i = new Intent(getActivity(), RankActivity.class);
        // Passes whatever the points view shows at the moment of the tap. Before data arrives,
        // that is the layout's initial text.
        i.putExtra(IntentStr.toRankGreen, mGreenNumTv.getText().toString());
        startActivity(i);
    }

    @OnClick({R.id.iv_hint})
    void toHint() {
        AlertDialog.Builder al_hint = new AlertDialog.Builder(getActivity());
        al_hint.setTitle("提示");
        al_hint.setMessage(R.string.green_hint);
        al_hint.show();
    }


    @Override
    public void showData(int greenNum, String rubbishFoodNum, String rubbishOtherNum) {
        // Appending "" turns the int into text. For example, 42 becomes "42".
        mGreenNumTv.setText(greenNum + "");
        // Inserts the amount string unchanged into the unit format resource.
        mRubbishFoodNumTv.setText(String.format(getResources()
                .getString(R.string.green_rubbish_unit), rubbishFoodNum));//厨余垃圾
        mRubbishOtherNumTv.setText(String.format(getResources()
                .getString(R.string.green_rubbish_unit), rubbishOtherNum));//其他
    }
}
