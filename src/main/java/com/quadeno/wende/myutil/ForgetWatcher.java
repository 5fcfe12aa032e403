package com.quadeno.wende.myutil;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of the forgotten-password screen's code and password fields: the submit button is
 * enabled while all four fields are filled in.
 */
public class ForgetWatcher implements TextWatcher {

    private EditText mPhoneEt;
    private EditText mCodeEt;
    private EditText mNewPwdEt;
    private EditText mNewPwdAgainEt;
    private Button mBtn;

    public ForgetWatcher(EditText phoneEt, EditText codeEt, EditText newPwdEt, EditText newPwdAgainEt, Button btn) {
        this.mPhoneEt = phoneEt;
        this.mCodeEt = codeEt;
        this.mNewPwdEt = newPwdEt;
        this.mNewPwdAgainEt = newPwdAgainEt;
        this.mBtn = btn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBtn.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText()) && !TextUtils.isEmpty(mCodeEt.getText())
                && !TextUtils.isEmpty(mNewPwdEt.getText()) && !TextUtils.isEmpty(mNewPwdAgainEt.getText()));
    }
}
