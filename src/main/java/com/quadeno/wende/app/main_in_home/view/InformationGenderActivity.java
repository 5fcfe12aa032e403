/*
 * Lets the user pick male or female and saves the choice through the presenter. initView marks the
 * button that matches the gender stored in preferences. The two row handlers set genderStr and
 * flip the selected state, and toSaveGender sends genderStr only if a row was tapped on this
 * screen. The presenter answers through showSuc or showFail. The new gender is written to
 * preferences, and the screen closed, only after the success dialog's confirm button is pressed.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quadeno.wende.R;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.presenter.InformationGenderPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

public class InformationGenderActivity extends BaseActivity<InformationGenderPresenter> implements MineContract.InformationGenderView {
    @BindView(R.id.Change_Gender_Male_Btn)
    Button mMaleBtn;
    @BindView(R.id.Change_Gender_Female_Btn)
    Button mFeMaleBtn;
    private SweetAlertDialog mSweetDialog;
    /**
     * Stays empty until a row is tapped, even when a gender is already stored; toSaveGender uses
     * this to tell that nothing new was chosen.
     */
    private String genderStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_gender);
        // Binding must come before initView, because initView reads the two buttons.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public InformationGenderPresenter onBindPresenter() {
        return new InformationGenderPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Compares the localized male string with the stored value; if the stored value matches
        // neither string, both buttons keep their layout state.
        if (getString(R.string.information_gender_male).equals(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("gender"))) {
            mMaleBtn.setSelected(true);
            mFeMaleBtn.setSelected(false);
        } else if (getString(R.string.information_gender_female).equals(SharedPreferencesUtil.getInstance(getSelfActivity()).getSP("gender"))) {
            mMaleBtn.setSelected(false);
            mFeMaleBtn.setSelected(true);
        }
    }


    @OnClick(R.id.Change_Gender_Top_BackBtn)
    void toBack() {
        finish();
    }

    @OnClick(R.id.Change_Gender_Save_Tv)
    void toSaveGender() {
        // Tapping save without picking a row does nothing: no request is sent and no dialog
        // appears.
        if (!TextUtils.isEmpty(genderStr)) {
            getPresenter().HttpChangeGender(genderStr);
        }
    }

    @OnClick(R.id.Change_Gender_Male_View)
    void toChangeMaleSelect() {
        genderStr = getString(R.string.information_gender_male);
        mMaleBtn.setSelected(true);
        mFeMaleBtn.setSelected(false);
    }

    @OnClick(R.id.Change_Gender_FeMale_View)
    void toChangeFemaleSelect() {
        genderStr = getString(R.string.information_gender_female);
        mMaleBtn.setSelected(false);
        mFeMaleBtn.setSelected(true);
    }

    @Override
    public void showSuc(int tipId) {
        // Closes any dialog still showing from an earlier result, so only one is on screen.
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(tipId))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Preferences change only on confirm; leaving the dialog any other way
                        // keeps the old stored value.
                        SharedPreferencesUtil.getInstance(getBaseContext()).putSP("gender",genderStr);
                        finish();
                    }
                });
        mSweetDialog.show();
    }

    @Override
    public void showFail(int tipId) {
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(tipId));
        mSweetDialog.show();
    }
}
