package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher of a password and its confirmation: the button is enabled while both are filled in.
 */
public class PwdAndPwdWatcher extends FilledWatcher {

    public PwdAndPwdWatcher(EditText pwdEt, EditText pwdAgainEt, Button btn) {
        super(btn, null, null, null, pwdEt, pwdAgainEt);
    }
}
