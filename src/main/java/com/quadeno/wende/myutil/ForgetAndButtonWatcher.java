package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the forgotten-password screen's phone field: the code button is enabled while the
 * phone is valid, the submit button while all four fields are filled in.
 */
public class ForgetAndButtonWatcher implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText mNewPwdEt;
    private EditText mNewPwdAgainEt;
    private Button mBtn;
    private Button mCodeBtn;

    public ForgetAndButtonWatcher(EditText phoneEt, EditText codeEt, EditText newPwdEt, EditText newPwdAgainEt,
                                  Button btn, Button codeBtn) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mNewPwdEt = newPwdEt;
        this.mNewPwdAgainEt = newPwdAgainEt;
        this.mBtn = btn;
        this.mCodeBtn = codeBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mCodeBtn.setEnabled(PhoneAndPwdWatcher.isMatchPhone(mPhoneEt.getText().toString()));
        mBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText())
                && !TextUtils.isEmpty(mNewPwdEt.getText()) && !TextUtils.isEmpty(mNewPwdAgainEt.getText()));
    }
}
