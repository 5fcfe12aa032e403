/*
 * Handles the first registration step: phone number, SMS code and an agreement checkbox. Pressing
 * the code button opens a captcha dialog. When the captcha returns ret 0, the presenter is asked
 * to send a code to the entered phone. The next button sends the phone and code to
 * HttpRegisterOne. The presenter then calls toNext, which opens RegisterNextActivity with the
 * phone number. Text watchers on both fields and the checkbox listener decide whether the next
 * button is enabled.
 */
package com.quadeno.wende.app.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.quadeno.wende.app.login.presenter.RegisterOnePresenter;
import com.quadeno.wende.base.BaseActivity;
import com.quadeno.wende.myutil.IntentStr;
import com.quadeno.wende.myutil.LogUtils;
import com.quadeno.wende.myutil.PhoneAndCheckWatcher;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterOneActivity extends BaseActivity<RegisterOnePresenter> implements RegisterContract.OneView{

    @BindView(R.id.Login_Phone_Et)
    EditText mPhoneEt;
    @BindView(R.id.Login_Code_Et)
    EditText mCodeEt;
    @BindView(R.id.Login_CB)
    CheckBox mCheckBox;
    @BindView(R.id.Login_Btn)
    Button mNextBtn;
    /**
     * Holds the most recently opened captcha dialog so the verify callback can dismiss it. Each
     * code-button click replaces it.
     */
    private TCaptchaDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        ButterKnife.bind(this);
        // initData is not called here. It is empty for this screen.
        initView();
    }

    @Override
    public RegisterOnePresenter onBindPresenter() {
        return new RegisterOnePresenter(this, new CompositeDisposable());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Both watchers get the same four views, so editing either field re-evaluates the same
        // inputs.
        mPhoneEt.addTextChangedListener(new PhoneAndCheckWatcher(mPhoneEt, mCodeEt, mNextBtn, mCheckBox));
        mCodeEt.addTextChangedListener(new PhoneAndCheckWatcher(mPhoneEt, mCodeEt, mNextBtn, mCheckBox));
        initClick();
    }

    private void initClick() {
        // Captcha callback of the code button's captcha dialog
        final TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    // getInt throws JSONException if "ret" is missing or not a number. The catch
                    // below only logs it, and the dialog stays open.
                    int ret = jsonObject.getInt("ret");
                    LogUtils.v("ret:" + ret);
                    // Only ret 0 requests a code and closes the dialog. Any other value leaves the
                    // dialog showing and sends nothing.
                    if (ret == 0) {
                        String appId = "" + jsonObject.getString("appid");
                        String ticket = "" + jsonObject.getInt("ticket");
                        getPresenter().HttpGetCode(mPhoneEt.getText().toString());
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The code button opens the captcha, which hands its answer to the callback above.
        View codeBtn = findViewById(R.id.Login_Code_Btn);
        // Enabled from the start, so a captcha can be opened before any phone number is typed.
        codeBtn.setEnabled(true);
        RxView.clicks(codeBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // A new dialog is built on each accepted click, because the throttle lets at most
                // one click through every 2 seconds.
                dialog = new TCaptchaDialog(RegisterOneActivity.this, "YOUR_CAPTCHA_APP_ID", listener, "");
                dialog.show();
            }
        });

        // The click handler does not recheck the inputs. It relies on the button being enabled
        // only when the inputs passed the checks.
        RxView.clicks(mNextBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
               getPresenter().HttpRegisterOne(mPhoneEt.getText().toString(), mCodeEt.getText().toString());
            }
        });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Requires the box to be checked, the phone to pass isMatchPhone and the code
                    // to be exactly 6 characters. For example, a 5-digit code keeps the button
                    // disabled even when the box is checked.
                    if (PhoneAndCheckWatcher.isMatchPhone(mPhoneEt.getText().toString()) && 6 == mCodeEt.getText().length()) {
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                } else {
                    // Unchecking always disables the button, whatever the inputs hold.
                    mNextBtn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.Login_BackBtn)
    void toBack(){
        finish();
    }

    @Override
    public void showFail(int resId) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(resId))
                .show();
    }

    @Override
    public void showTest(String top, String content) {
        // Unlike showFail, this shows a success-type dialog with the caller's title and content
        // text.
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(top)
                .setContentText(content)
                .show();
    }

    @Override
    public void toNext() {
        // Only the phone number is put in the intent. This activity is not finished, so Back
        // returns to it.
        Intent intent = new Intent(this, RegisterNextActivity.class);
        intent.putExtra(IntentStr.toNextPhone, mPhoneEt.getText().toString());
        startActivity(intent);
    }
}
