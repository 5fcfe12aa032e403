/*
 * Handles the second registration step. It reads the phone number and code that the previous
 * screen passed in the intent, takes a password typed twice, and sends all of it to
 * RegisterNextPresenter.HttpRegisterTwo when the main button is pressed. The presenter reports
 * back through showSuc, showFail or showTest. Confirming the success dialog opens ErweimaActivity
 * and closes this screen. onCreate must bind the views before initView runs, because initView
 * dereferences the bound fields.
 */
package com.quadeno.wende.app.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding3.view.RxView;
import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.presenter.RegisterNextPresenter;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.PwdAndPwdWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class RegisterNextActivity extends BaseActivity<RegisterNextPresenter> implements RegisterContract.NextView {
    /**
     * Set from intent extras in initData. getStringExtra returns null when an extra is absent.
     */
    private String mOnePhone;
    private String mCode;
    @BindView(R.id.Login_Pwd_Et)
    EditText mPwdEt;
    @BindView(R.id.Login_PwdAgain_Et)
    EditText mPwdAgainEt;
    @BindView(R.id.Login_Btn)
    Button mBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        // Must come before initData and initView, because both run after the fields are filled and
        // initView uses them straight away.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public RegisterNextPresenter onBindPresenter() {
        return new RegisterNextPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initData() {
        mOnePhone = getIntent().getStringExtra(IntentStr.toNextPhone);
        mCode = getIntent().getStringExtra(IntentStr.toNextPhoneCode);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The two watchers get the same three views, with the edited field first and the other
        // field second, so a change in either field is handled the same way.
        mPwdEt.addTextChangedListener(new PwdAndPwdWatcher(mPwdEt, mPwdAgainEt, mBtn));
        mPwdAgainEt.addTextChangedListener(new PwdAndPwdWatcher(mPwdAgainEt, mPwdEt, mBtn));
        // throttleFirst lets the first click through and ignores more clicks for 2 seconds, so a
        // quick double tap sends one request. The subscription is not kept, which is why
        // CheckResult is suppressed.
        RxView.clicks(mBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // The format rule is checked before equality. For example, if both fields hold a
                // password that fails isMatchPwd, the user sees login_pwd_tip even though the two
                // fields match.
                if (PwdAndPwdWatcher.isMatchPwd(mPwdEt.getText().toString()) && PwdAndPwdWatcher.isMatchPwd(mPwdAgainEt.getText().toString())) {
                    if (mPwdEt.getText().toString().equals(mPwdAgainEt.getText().toString())) {
                        getPresenter().HttpRegisterTwo(mOnePhone, mPwdEt.getText().toString(), mPwdAgainEt.getText().toString(), mCode);
                    } else {
                        showFail(R.string.login_change_confirm_isSame);
                    }
                } else {
                    showFail(R.string.login_pwd_tip);
                }
            }
        });
    }

    @OnClick(R.id.Login_BackBtn)
    void toBack(){
        finish();
    }

    /**
     * The presenter calls this after a successful registration. Navigation waits until the user
     * confirms the dialog.
     */
    @Override
    public void showSuc(int resId) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(resId))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        afterLogin();
                    }
                })
                .show();
    }

    @Override
    public void showFail(int resId) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }

    @Override
    public void showTest(String top, String content) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("返回值")
                .setContentText("msg:" + content + ";code:" + top)
                .show();
    }

    public void afterLogin() {
        startActivity(new Intent(this, ErweimaActivity.class));
        // Finishing removes this form from the back stack, so Back does not return to the password
        // screen.
        finish();

    }
}
