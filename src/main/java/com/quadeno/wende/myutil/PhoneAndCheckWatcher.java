package com.quadeno.wende.myutil;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Watcher of the first register step: the next button is enabled while the phone and the code
 * field are filled in and the agreement box is ticked.
 */
public class PhoneAndCheckWatcher extends FilledWatcher {

    public PhoneAndCheckWatcher(EditText phoneEt, EditText codeEt, Button btn, CheckBox checkBox) {
        super(btn, checkBox, null, null, phoneEt, codeEt);
    }
}
