package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Watcher of the register screen's code and password fields: the register button is enabled while
 * all four fields are filled in and the agreement box is ticked.
 */
public class PhoneAndCheckAndPwdWatcher extends FilledWatcher {

    public PhoneAndCheckAndPwdWatcher(EditText phoneEt, EditText codeEt, EditText pwdEt, EditText pwdAgainEt,
                                      Button btn, CheckBox checkBox) {
        super(btn, checkBox, null, null, phoneEt, codeEt, pwdEt, pwdAgainEt);
    }
}
