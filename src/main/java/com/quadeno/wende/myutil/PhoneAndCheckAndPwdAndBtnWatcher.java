package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Watcher of the register screen's phone field: the code button is enabled while the phone is
 * valid, the register button while all four fields are filled in and the agreement box is ticked.
 */
public class PhoneAndCheckAndPwdAndBtnWatcher implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText mPwdEt;
    private EditText mPwdAgainEt;
    private Button mBtn;
    private CheckBox mCheckBox;
    private Button mCodeBtn;

    public PhoneAndCheckAndPwdAndBtnWatcher(EditText phoneEt, EditText codeEt, EditText pwdEt, EditText pwdAgainEt,
                                            Button btn, CheckBox checkBox, Button codeBtn) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mPwdEt = pwdEt;
        this.mPwdAgainEt = pwdAgainEt;
        this.mBtn = btn;
        this.mCheckBox = checkBox;
        this.mCodeBtn = codeBtn;
    }

    public static boolean isMatchPhone(String phone) {
        return PhoneAndPwdWatcher.isMatchPhone(phone);
    }

    public static boolean isMatchPwd(String pwd) {
        return PhoneAndPwdWatcher.isMatchPwd(pwd);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mCodeBtn.setEnabled(isMatchPhone(mPhoneEt.getText().toString()));
        mBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText())
                && !TextUtils.isEmpty(mPwdEt.getText()) && !TextUtils.isEmpty(mPwdAgainEt.getText())
                && mCheckBox.isChecked());
    }
}
