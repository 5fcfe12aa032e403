/*
 * Runs the password verification screen, which has three text fields and a submit button. initView
 * attaches a Pwd3Watcher to each field, and every watcher gets all three fields and the button. A
 * submit tap sends the three texts to VerifyPwdPresenter, which answers through showSuc or
 * showFail with a string resource id. Only one SweetAlertDialog is kept, in mSweetDialog: a new
 * result cancels the one on screen, and onPause dismisses it.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quadeno.wende.R;
import com.quadeno.wende.app.login.view.ForgetActivity;
import com.quadeno.wende.app.main_in_home.contract.MineContract;
import com.quadeno.wende.app.main_in_home.presenter.VerifyPwdPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.Pwd3Watcher;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 功能描述： 验证密码页面
 */

public class VerifyActivity extends BaseActivity<VerifyPwdPresenter> implements MineContract.VerifyPwdView {

    /**
     * The single result dialog; each showSuc or showFail call replaces it.
     */
    private SweetAlertDialog mSweetDialog;

    @BindView(R.id.Verify_Old_Et)
    EditText mPwdEt;
    @BindView(R.id.Verify_New_Et)
    EditText mPwd2Et;
    @BindView(R.id.Verify_Confirm_Et)
    EditText mPwd3Et;
    @BindView(R.id.Verify_Btn)
    Button mBtn;

    @Override
    public VerifyPwdPresenter onBindPresenter() {
        return new VerifyPwdPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {
        // Each field needs its own listener because a watcher only hears the field it is added to;
        // all three watchers get the same four views.
        mPwdEt.addTextChangedListener(new Pwd3Watcher(mPwdEt, mPwd2Et, mPwd3Et, mBtn));
        mPwd2Et.addTextChangedListener(new Pwd3Watcher(mPwdEt, mPwd2Et, mPwd3Et, mBtn));
        mPwd3Et.addTextChangedListener(new Pwd3Watcher(mPwdEt, mPwd2Et, mPwd3Et, mBtn));
    }

    @Override
    public void initData() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.Verify_BackBtn)
    void toBack() {
        finish();
    }

    /**
     * 跳转至找回密码页
     */
    @OnClick(R.id.Verify_toForget_Tv)
    void toForgetActy() {
        startActivity(new Intent(this, ForgetActivity.class));
    }

    /**
     * 提交密码验证
     */
    @OnClick(R.id.Verify_Btn)
    void toVerifyBtn() {
        // The argument order differs from the field order. The presenter gets the text of the
        // Verify_New_Et view first, then Verify_Confirm_Et, then Verify_Old_Et, as bound in
        // VerifyActivity_ViewBinding.
        getPresenter().HttpVerifyPwd(mPwd2Et.getText().toString(),
                mPwd3Et.getText().toString(),
                mPwdEt.getText().toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pwd);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void toForget() {

    }

    @Override
    public void showSuc(int msg) {
        // Cancelling the old dialog first keeps two result dialogs from stacking when answers
        // arrive back to back.
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }

        // msg is a string resource id, turned into text with getString; confirming the success
        // dialog finishes this screen.
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(msg))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        finish();
                    }
                });
        mSweetDialog.show();
    }

    @Override
    public void showFail(int msg) {
        if (mSweetDialog != null && mSweetDialog.isShowing()) {
            mSweetDialog.cancel();
        }

        // The failure dialog has no confirm action, so closing it leaves the user on this screen
        // to try again.
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(msg));
        mSweetDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying attached to a window that is leaving
        // the foreground; the null check covers a pause before any result has arrived.
        if (mSweetDialog != null) {
            mSweetDialog.dismiss();
        }
    }
}
