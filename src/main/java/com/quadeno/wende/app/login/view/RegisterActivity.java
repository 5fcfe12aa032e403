/*
 * Sign-up screen with phone, code, two password fields and an agreement checkbox. Text watchers
 * and the checkbox listener keep the register button's enabled state in step with the fields. The
 * code button goes through the same captcha-then-request path as the code login screen, with a
 * 60-second countdown after success. On register the fields are checked locally in a fixed order
 * before the presenter is called, and results come back through showSuc, showFail, getCodeSuc,
 * getCodeFail and showTestCode. Part of the checkbox label is a link that opens the user agreement
 * in a web view.
 */
package com.quadeno.wende.app.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.RegisterContract;
import com.quadeno.wende.app.login.presenter.RegisterPresenter;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.app.main_in_home.view.WebViewActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.PhoneAndCheckAndPwdAndBtnWatcher;
import com.quadeno.wende.myutil.PhoneAndCheckAndPwdWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    @BindView(R.id.Login_Phone_Et)
    EditText mPhoneEt;//手机号
    @BindView(R.id.Login_Code_Et)
    EditText mCodeEt;//验证码
    @BindView(R.id.Login_Pwd_Et)
    EditText mPwdEt;//密码
    @BindView(R.id.Login_PwdAgain_Et)
    EditText mPwdAgainEt;//密码again
    @BindView(R.id.Login_Code_Btn)
    Button mCodeBtn;//获取验证码按钮
    @BindView(R.id.Login_Btn)
    Button mLoginBtn;//登录按钮
    @BindView(R.id.Login_CB)
    CheckBox mCheckBox;//同意协议勾选框

    private TCaptchaDialog dialog;
    /**
     * 60-second countdown in 1-second ticks, started by getCodeSuc and cancelled in onDestroy.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1 * 1000) {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onTick(long millisUntilFinished) {
            // Kept disabled on each tick so a new code cannot be requested during the countdown.
            mCodeBtn.setEnabled(false);
            // The cast comes before the division, so 42800 shows as 42.
            mCodeBtn.setText(String.format(getResources().getString(R.string.login_code_time),
                    (int) millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mCodeBtn.setText(R.string.login_get_code);
            // Re-enabled only when the phone text still passes isMatchPhone.
            if (PhoneAndCheckAndPwdAndBtnWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                mCodeBtn.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise write to the button after the screen is destroyed.
        timer.cancel();
    }

    @Override
    public RegisterPresenter onBindPresenter() {
        return new RegisterPresenter(this, new CompositeDisposable());
    }

    @Override
    public void initView() {
        // The phone field's watcher also gets the code button. The other three fields share one
        // watcher type that does not get it.
        mPhoneEt.addTextChangedListener(new PhoneAndCheckAndPwdAndBtnWatcher(mPhoneEt, mCodeEt, mPwdEt , mPwdAgainEt, mLoginBtn ,mCheckBox, mCodeBtn));
        mCodeEt.addTextChangedListener(new PhoneAndCheckAndPwdWatcher(mPhoneEt, mCodeEt, mPwdEt , mPwdAgainEt, mLoginBtn ,mCheckBox));
        mPwdEt.addTextChangedListener(new PhoneAndCheckAndPwdWatcher(mPhoneEt, mCodeEt, mPwdEt , mPwdAgainEt, mLoginBtn , mCheckBox));
        mPwdAgainEt.addTextChangedListener(new PhoneAndCheckAndPwdWatcher(mPhoneEt, mCodeEt, mPwdEt , mPwdAgainEt, mLoginBtn , mCheckBox));

        SpannableStringBuilder sb = new SpannableStringBuilder(mCheckBox.getText().toString());
        // Makes characters 7 to 12 of the label clickable, since the end index 13 is exclusive.
        // The label must be at least 13 characters long, or setSpan throws.
        sb.setSpan(new TextClick(), 7, 7+6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the span would still be drawn, but taps would not reach
        // TextClick.
        mCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        mCheckBox.setText(sb);

        this.initClick();
    }

    /**
     * Clickable span for the agreement. A tap opens WebViewActivity with url and title extras, and
     * updateDrawState draws the span green with no underline.
     */
    class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent( RegisterActivity.this , WebViewActivity.class );
            intent.putExtra( "url" , "https://www.company.example/agreement/UserServiceAgreement/" );
            intent.putExtra( "title" , "用户协议" );
            startActivity( intent );
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super sets the default link look first; these two lines then override the underline
            // and the colour.
            ds.setUnderlineText(false );
            ds.setColor(ContextCompat.getColor( RegisterActivity.this , R.color.colorGreen) );
        }
    }

    @SuppressLint("CheckResult")
    private void initClick(){
        // Captcha result handler. ret 0 requests a code for the current phone text and closes the
        // dialog. Other values, or a missing ret (which is logged), leave the dialog open.
        TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    int ret = jsonObject.getInt("ret");
                    LogUtils.v( "ret:"+ret );
                    if (ret == 0){
                        getPresenter().HttpGetCode(mPhoneEt.getText().toString());
                        dialog.dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // throttleFirst lets the first tap through and ignores taps for 2 seconds after it.
        RxView.clicks(mCodeBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                try {
                    // Closes any earlier captcha dialog before a new one replaces the field.
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uin",Integer.parseInt("1234") );
                    jsonObject.put("但是法律框架","sdfklj sfd史蒂夫");
                    URLEncoder.encode(jsonObject.toString(), "utf-8");

                    dialog=new TCaptchaDialog(RegisterActivity.this, "YOUR_CAPTCHA_APP_ID", listener, "");
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The checks run in order, and the first failure shows its message and stops. For example,
        // a valid phone with code "12345" shows login_code_isRight without looking at the
        // passwords.
        RxView.clicks(mLoginBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                //手机号不正确
                if (!PhoneAndCheckAndPwdAndBtnWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                    showFail( R.string.login_phone_isRight);//手机号不正确
                    return;
                }
                //验证码不正确
                if (mCodeEt.getText().length()!=6 ){
                    showFail( R.string.login_code_isRight);//验证码不正确
                    return;
                }
                //密码不正确
                if (!PhoneAndCheckAndPwdAndBtnWatcher.isMatchPwd(mPwdEt.getText().toString())
                        || !PhoneAndCheckAndPwdAndBtnWatcher.isMatchPwd(mPwdAgainEt.getText().toString())){
                    // Each password must pass isMatchPwd on its own before the two are compared.
                    // So two equal passwords that isMatchPwd rejects get login_pwd_tip, not the
                    // mismatch message.
                    showFail( R.string.login_pwd_tip);//密码不正确
                    return;
                }
                //再次确认密码不正确
                if (!mPwdEt.getText().toString().equals(mPwdAgainEt.getText().toString())){
                    showFail( R.string.login_change_confirm_isSame);//再次确认密码不正确
                    return;
                }
                // Reached only when all four checks pass; both passwords are sent.
                getPresenter().HttpRegister(mPhoneEt.getText().toString() , mCodeEt.getText().toString()
                        ,mPwdEt.getText().toString(),mPwdAgainEt.getText().toString());
            }
        });
        // Enables the register button only when the box is checked and all four fields are
        // non-empty. Only presence is checked here; the format checks wait for the tap.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && !TextUtils.isEmpty( mPhoneEt.getText().toString() )
                        && !TextUtils.isEmpty( mPwdEt.getText().toString() )
                        && !TextUtils.isEmpty( mPwdAgainEt.getText().toString() )
                        && mCodeEt.getText().length()>0 ){
                    mLoginBtn.setEnabled( true );
                }else{
                    mLoginBtn.setEnabled(false );
                }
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
    public void getCodeSuc() {
        // The dialog field starts null and is set only by a code-button tap, so this relies on
        // such a tap having happened first.
        if ( dialog.isShowing() ){
            dialog.dismiss();
        }
        if ( timer != null ){
            // Starts the countdown, which disables the code button from its first tick.
            timer.start();
        }
    }

    @Override
    public void getCodeFail() {
        // On failure only the captcha dialog closes. No countdown starts, so the code button can
        // be used again.
        if ( dialog.isShowing() ){
            dialog.dismiss();
        }
    }

    @Override
    public void showFail(int resId) {
        new SweetAlertDialog( this , SweetAlertDialog.ERROR_TYPE)
                .setTitleText( getString(resId) )
                .show();
    }

    @Override
    public void showSuc(int resId) {
        // Confirming the success dialog dismisses it and leaves through afterLogin.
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
    public void showTestCode(String code) {
        // Shows the code passed in as the dialog's content under a fixed title.
        new SweetAlertDialog( this , SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText( "获取的验证码" )
                .setContentText( code )
                .show();
    }

    public void afterLogin() {
        // Opens the main screen and finishes this one, so Back does not return to the form.
        startActivity(new Intent(this, ErweimaActivity.class));
        finish();
    }
}
