package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.EditText;

/**
 * Code field watcher of the code login: the login button is enabled while both the phone and the
 * code field are filled in.
 */
public class PhoneWatcher2 extends FilledWatcher {

    public PhoneWatcher2(EditText phoneEt, EditText codeEt, Button loginBtn) {
        super(loginBtn, null, null, null, phoneEt, codeEt);
    }
}
