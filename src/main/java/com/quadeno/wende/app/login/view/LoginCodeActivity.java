/*
 * Phone-and-code sign-in screen. Tapping the code button opens a captcha dialog, and a passed
 * check asks the presenter to send a code. The presenter answers through getCodeSuc or
 * getCodeFail; success starts a 60-second countdown that keeps the code button disabled. The login
 * button sends phone and code to the presenter, whose showSuc leads on to the main screen and
 * whose showFail shows an error. The captcha dialog field is shared by the click handler, the
 * captcha callback and the two code callbacks, so those callbacks rely on a dialog having been
 * created by an earlier tap.
 */
package com.quadeno.wende.app.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.login.presenter.LoginCodePresenter;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.PhoneAndCheckAndPwdAndBtnWatcher;
import com.quadeno.wende.myutil.PhoneWatcher;
import com.quadeno.wende.myutil.PhoneWatcher2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeActivity extends BaseActivity<LoginCodePresenter> implements LoginContract.LoginCodeView {
    @BindView(R.id.Login_Phone_Et)
    EditText mPhoneEt;//手机号
    @BindView(R.id.Login_Code_Et)
    EditText mCodeEt;//验证码
    @BindView(R.id.Login_Code_Btn)
    Button mCodeBtn;//获取验证码按钮
    @BindView(R.id.Login_MyBtn)
    Button mLoginBtn;//登录按钮

    private TCaptchaDialog dialog;
    /**
     * Counts down 60 seconds in 1-second steps; getCodeSuc starts it and onDestroy cancels it.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, so repeated taps cannot request another code while the
            // countdown runs.
            mCodeBtn.setEnabled(false);
            // The int cast comes before the division, so 59400 shows as 59.
            mCodeBtn.setText(String.format(getResources().getString(R.string.login_code_time),
                    (int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mCodeBtn.setText(R.string.login_get_code);
            // At the end the button comes back only if the phone field still holds a number
            // accepted by isMatchPhone; otherwise it stays disabled until the phone watcher
            // changes it.
            if (PhoneAndCheckAndPwdAndBtnWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                mCodeBtn.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise keep writing to the button
        // after the screen is gone.
        timer.cancel();
    }

    @Override
    public LoginCodePresenter onBindPresenter() {
        return new LoginCodePresenter(this,new CompositeDisposable());
    }

    @Override
    public void initView() {
        // Both watchers see the phone and code fields and the login button; only the phone watcher
        // also gets the code button.
        mPhoneEt.addTextChangedListener(new PhoneWatcher( mPhoneEt, mCodeEt , mLoginBtn,mCodeBtn));
        mCodeEt.addTextChangedListener(new PhoneWatcher2( mPhoneEt, mCodeEt , mLoginBtn));
        this.initClick();
    }

    @SuppressLint("CheckResult")
    private void initClick(){
        // Runs when the captcha dialog reports a result. Only ret 0 requests a code. Any other
        // value, or a result without ret (the JSONException is logged), leaves the dialog open.
        TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    int ret = jsonObject.getInt("ret");
                    LogUtils.v( "ret:"+ret );
                    if (ret == 0){
                        getPresenter().HttpGetCode(mPhoneEt.getText().toString());
                        // This dismisses the dialog that the click handler stored in the field.
                        dialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // throttleFirst passes the first tap and drops any others for the next 2 seconds, so a
        // double tap opens one captcha dialog.
        RxView.clicks(mCodeBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                try {
                    // A dialog from an earlier tap is dismissed before the field is replaced, so
                    // only one captcha dialog is left showing.
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uin",Integer.parseInt("1234") );
                    jsonObject.put("但是法律框架","sdfklj sfd史蒂夫");
                    URLEncoder.encode(jsonObject.toString(), "utf-8");

                    dialog=new TCaptchaDialog(LoginCodeActivity.this, "YOUR_CAPTCHA_APP_ID", listener, "");
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The texts are sent as they are. No local check runs before the presenter call; only the
        // 2-second throttle applies.
        RxView.clicks(mLoginBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                getPresenter().HttpLogin(mPhoneEt.getText().toString() , mCodeEt.getText().toString());
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.Login_BackBtn)
    void toBack(){
        this.finish();
    }

    @Override
    public void toRegister() {
    }

    @Override
    public void showSuc(int resId) {
        // The user leaves only by confirming: the confirm button dismisses the dialog and calls
        // afterLogin.
        new SweetAlertDialog( this ,SweetAlertDialog.SUCCESS_TYPE )
                .setTitleText(getString(resId))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        afterLogin();
                    }
                }).show();
    }

    @Override
    public void showFail(int resId) {
        new SweetAlertDialog( this ,SweetAlertDialog.ERROR_TYPE)
                .setTitleText( getString(resId) )
                .show();
    }

    @Override
    public void getCodeSuc() {
        // The dialog field starts null and is set only by a code-button tap, so this relies on
        // such a tap having happened first.
        if ( dialog.isShowing() ){
            dialog.dismiss();
        }
        if ( timer != null){
            timer.start();
        }
    }

    @Override
    public void getCodeFail() {
        // Failure only closes the captcha dialog. The countdown is not started, so the code button
        // stays usable.
        if ( dialog.isShowing() ){
            dialog.dismiss();
        }
    }

    @Override
    public void toRegisterNext(String phone) {
        // The extras are taken from the phone and code fields at call time, not from the phone
        // argument.
        Intent intent = new Intent( this , RegisterNextActivity.class );
        intent.putExtra( IntentStr.toNextPhone , mPhoneEt.getText().toString() );
        intent.putExtra( IntentStr.toNextPhoneCode , mCodeEt.getText().toString() );
        startActivity( intent );
    }

    public void afterLogin() {
        // Starts the main screen and finishes this one, so Back does not return to the login form.
        startActivity(new Intent(this, ErweimaActivity.class));
        finish();
    }
}
