/*
 * Runs the forgotten-password screen. The user enters a phone number, passes a captcha to request
 * a verification code, then types the code and a new password twice. A code request goes from a
 * code-button click to the captcha dialog, then its listener, then the presenter's HttpGetCode.
 * The presenter answers through getCodeSuc or getCodeFail, which close the captcha; on success
 * they also start the 60-second countdown that keeps the code button disabled. The submit button
 * checks the phone, the code length, the password rule and the password match in that order, and
 * shows the first failure through showFail. Only when all four pass does it call HttpForget.
 */
package com.quadeno.wende.app.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.presenter.ForgetPresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.ForgetAndButtonWatcher;
import com.quadeno.wende.myutil.ForgetWatcher;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.PhoneAndCheckAndPwdAndBtnWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements RegisterContract.ForgetView {

    @BindView(R.id.Login_Phone_Et)EditText mPhoneEt;
    @BindView(R.id.Login_Code_yzm)EditText mCodeEt;
    @BindView(R.id.Login_Code_Btn)Button mCodeBtn;
    @BindView(R.id.new_Code_Et)EditText mNewPwd;
    @BindView(R.id.new_Code_Again_Et)EditText mNewAgainPwd;
    @BindView(R.id.Login_Btn)Button mLoginBtn;

    /**
     * Holds the alert currently on screen, so the next showFail or showSuc, and onPause, can close
     * it before anything replaces it.
     */
    private SweetAlertDialog mSweetDialog;

    /**
     * The current captcha dialog: null until the first code-button click, replaced on each later
     * click, and read by the listener and by getCodeSuc and getCodeFail.
     */
    private TCaptchaDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public ForgetPresenter onBindPresenter() {
        return new ForgetPresenter(this,new CompositeDisposable());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only the phone field's watcher also receives mCodeBtn; the other three fields share one
        // watcher type given the same four inputs and the submit button.
        mPhoneEt.addTextChangedListener(new ForgetAndButtonWatcher(mPhoneEt,mCodeEt,mNewPwd,mNewAgainPwd,mLoginBtn,mCodeBtn));
        mCodeEt.addTextChangedListener(new ForgetWatcher(mPhoneEt,mCodeEt,mNewPwd,mNewAgainPwd,mLoginBtn));
        mNewPwd.addTextChangedListener(new ForgetWatcher(mPhoneEt,mCodeEt,mNewPwd,mNewAgainPwd,mLoginBtn));
        mNewAgainPwd.addTextChangedListener(new ForgetWatcher(mPhoneEt,mCodeEt,mNewPwd,mNewAgainPwd,mLoginBtn));
        initClick();
    }

    private void initClick() {
        //腾讯防水墙
        TCaptchaVerifyListener listen = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonobj) {
                try {
                    int ret = jsonobj.getInt("ret");
                    LogUtils.v("ret:" + ret);
                    if (ret == 0) {
                        getPresenter().HttpGetCode(mPhoneEt.getText().toString());
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };


        // throttleFirst lets the first click in each two-second window through and drops the rest,
        // so rapid taps open one captcha rather than several.
        RxView.clicks(mCodeBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒点击一次
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        try {
                            // Closes a captcha left over from an earlier click before a fresh one
                            // replaces the field.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("uin", Integer.parseInt("1234"));
                            jsonObject.put("但是法律框架", "sdfklj sfd史蒂夫");
                            URLEncoder.encode(jsonObject.toString(), "utf-8");
                            // Each click builds a new dialog bound to the same listener, and the
                            // listener reads the field when it runs, so it always dismisses the
                            // latest dialog.
                            dialog = new TCaptchaDialog(ForgetActivity.this, "YOUR_TCAPTCHA_APP_ID", listen, "");
                            dialog.show();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        RxView.clicks(mLoginBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒点击一次
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        //判断手机号是否正确
                        if (!PhoneAndCheckAndPwdAndBtnWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                            showFail(R.string.login_phone_isRight);
                            return;
                        }
                        // Only the length is checked here, so any six characters pass, e.g.
                        // "12345a"; five or seven characters fail.
                        if (mCodeEt.getText().length()!=6){
                            showFail(R.string.login_code_isRight);
                            return;
                        }
                        // Both fields must satisfy the password rule before they are compared, so
                        // a rule failure is reported ahead of a mismatch.
                        if (!(PhoneAndCheckAndPwdAndBtnWatcher.isMatchPwd(mNewPwd.getText().toString())&&PhoneAndCheckAndPwdAndBtnWatcher.isMatchPwd(mNewAgainPwd.getText().toString()))){
                            showFail(R.string.login_pwd_tip);
                            return;
                        }
                        //判断密码一样不一样
                        if (!mNewPwd.getText().toString().equals(mNewAgainPwd.getText().toString())){
                            showFail(R.string.login_change_confirm_isSame);
                            return;
                        }
                        // Both password copies are passed on even though the step above has just
                        // shown them to be equal.
                        getPresenter().HttpForget(mPhoneEt.getText().toString(),mCodeEt.getText().toString(),mNewPwd.getText().toString(),mNewAgainPwd.getText().toString());
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any alert, error or success, is closed when the screen pauses.
        if (mSweetDialog!=null){
            mSweetDialog.dismiss();
        }
    }

    /**
     * Counts down 60 s in 1 s steps once getCodeSuc starts it. It is created with the activity and
     * cancelled in onDestroy, so it stops touching mCodeBtn after the screen is gone.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000){
        @Override
        public void onTick(long millisUntilFinished) {
            mCodeBtn.setEnabled(false);
            // The cast applies before the division, so 59,987 ms becomes 59,987 / 1000 = 59, and
            // the label format receives 59.
            mCodeBtn.setText(String.format(getResources().getString(R.string.login_code_time),(int)millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mCodeBtn.setText(R.string.login_get_code);
            // When the count ends the label resets, but the button is re-enabled only if the phone
            // field still holds a valid number; otherwise it stays disabled.
            if(PhoneAndCheckAndPwdAndBtnWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                mCodeBtn.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @OnClick(R.id.Login_BackBtn) void toBack(){ finish();}

    @Override
    public void showFail(int msg) {
        // A visible alert is cancelled first so that only one is on screen; the field then points
        // at the new one.
        if (mSweetDialog!=null&&mSweetDialog.isShowing()){
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(msg));
        mSweetDialog.show();
    }

    @Override
    public void showSuc(int msg) {
        if (mSweetDialog!=null&&mSweetDialog.isShowing()){
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(getSelfActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(msg))
                .setConfirmButton("ok", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                });
        mSweetDialog.show();
    }

    @Override
    public void getCodeSuc() {
        // Closes the captcha if the listener has not already dismissed it, then starts the
        // countdown.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        if (timer!=null){
            timer.start();
        }
    }

    @Override
    public void getCodeFail() {
        // On failure only the captcha is closed; the timer is not started, so the code button
        // keeps its current state.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
