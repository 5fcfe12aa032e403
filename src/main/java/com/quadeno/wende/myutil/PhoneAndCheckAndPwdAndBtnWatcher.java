package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Watcher of the register screen's phone field: the code button is enabled while the phone is
 * valid, the register button while all four fields are filled in and the agreement box is ticked.
 */
public class PhoneAndCheckAndPwdAndBtnWatcher extends FilledWatcher {

    public PhoneAndCheckAndPwdAndBtnWatcher(EditText phoneEt, EditText codeEt, EditText pwdEt, EditText pwdAgainEt,
                                            Button btn, CheckBox checkBox, Button codeBtn) {
        super(btn, checkBox, codeBtn, phoneEt, phoneEt, codeEt, pwdEt, pwdAgainEt);
    }
}
