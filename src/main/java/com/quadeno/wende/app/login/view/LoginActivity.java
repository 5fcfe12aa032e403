/*
 * Runs the password login screen: phone and password fields with watchers, and a throttled login
 * button that checks the input before calling the presenter. It also links to the forgot-password,
 * register and code-login screens. The presenter reports back through showFail with a message, or
 * through showSuc. Success goes straight to afterLogin instead of showing a dialog.
 */
package com.quadeno.wende.app.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jakewharton.rxbinding3.view.RxView;
import com.quadeno.wende.R;
import com.quadeno.wende.app.login.contract.LoginContract;
import com.quadeno.wende.app.login.presenter.LoginPresenter;
import com.quadeno.wende.app.main_in_home.view.ErweimaActivity;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.PhoneAndPwdWatcher;
import com.quadeno.wende.myutil.PwdAndPhoneWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.Login_BackBtn)ImageButton mBackBtn;
    @BindView(R.id.Login_Phone_Et)EditText mPhoneEt;
    @BindView(R.id.Login_Pwd_Et)EditText mPwdEt;
    @BindView(R.id.Login_Btn)Button mLoginBtn;

    private SweetAlertDialog mSweetDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public LoginPresenter onBindPresenter() {
        return new LoginPresenter(this,new CompositeDisposable());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mPhoneEt.addTextChangedListener(new PhoneAndPwdWatcher(mPhoneEt,mPwdEt,mLoginBtn));
        // Each field gets its own watcher type, and both are given the login button.
        mPwdEt.addTextChangedListener(new PwdAndPhoneWatcher(mPwdEt,mPhoneEt,mLoginBtn));
        initClick();
    }

    private void initClick() {
        // Back is throttled like the login button, so the first tap in any two seconds closes the
        // screen.
        RxView.clicks(mBackBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(mLoginBtn)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断手机号是否正确
                        if (!PhoneAndPwdWatcher.isMatchPhone(mPhoneEt.getText().toString())){
                            showFail("请输入正确的手机号");
                            return;
                        }
                        //判断密码格式
                        if (!PwdAndPhoneWatcher.isMatchPwd(mPwdEt.getText().toString())){
                            showFail("密码必须是6-16位的数字，字符组合（不能是纯的数字）");
                            return;
                        }
                        // Reached only when both fields pass their rules.
                        getPresenter().HttpLogin(mPhoneEt.getText().toString(),mPwdEt.getText().toString());
                    }
                });
    }

    /**
     * These three open a new screen without finishing this one, so back returns to login.
     */
    @OnClick(R.id.Login_ForgetPwd) void toForget(){ startActivity(new Intent(this, ForgetActivity.class));}
    @OnClick(R.id.Login_Register) void toRegister(){ startActivity(new Intent(this, RegisterActivity.class));}
    @OnClick(R.id.Login_PhoneCode) void toCodeLogin(){ startActivity(new Intent(this, LoginCodeActivity.class));}

    @Override
    public void showSuc(int msg) {
        // Closes any alert still showing, then leaves through afterLogin.
        if (mSweetDialog!=null&&mSweetDialog.isShowing()){
            mSweetDialog.cancel();
        }
        afterLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause closes the current alert.
        if (mSweetDialog!=null){
            mSweetDialog.dismiss();
        }
    }

    @Override
    public void showFail(String msg) {
        if (mSweetDialog!=null&&mSweetDialog.isShowing()){
            mSweetDialog.cancel();
        }
        mSweetDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(msg);
        mSweetDialog.show();
    }

    /**
     * Finishing right after the start removes login from the back stack, so back from the next
     * screen does not return here.
     */
    public void afterLogin() {
        startActivity(new Intent(this, ErweimaActivity.class));
        finish();
    }
}
