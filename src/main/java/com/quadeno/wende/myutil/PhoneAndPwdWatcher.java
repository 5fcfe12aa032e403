package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Phone field watcher of the password login: the login button is enabled while both the phone and
 * the password field are filled in.
 */
public class PhoneAndPwdWatcher extends FilledWatcher {

    public PhoneAndPwdWatcher(EditText phoneEt, EditText pwdEt, Button btn) {
        super(btn, null, null, null, phoneEt, pwdEt);
    }
}
