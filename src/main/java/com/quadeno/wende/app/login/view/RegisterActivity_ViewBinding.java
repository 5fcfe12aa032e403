/*
 * Connects a RegisterActivity to its layout. The constructor finds seven required views by id and
 * stores them in the activity's fields, then hooks the back button to the activity's toBack
 * through a debounced click listener. unbind undoes that work by clearing the fields and the
 * listener, and it can run only once per binding: a second call finds target null and throws
 * IllegalStateException.
 */
package com.quadeno.wende.app.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps the back button so that unbind can remove the click listener that the constructor
   * attached to it.
   */
  private View view2131296448;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted string names the field in that error.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_Phone_Et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.Login_Code_Et, "field 'mCodeEt'", EditText.class);
    target.mCodeBtn = Utils.findRequiredViewAsType(source, R.id.Login_Code_Btn, "field 'mCodeBtn'", Button.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.Login_Pwd_Et, "field 'mPwdEt'", EditText.class);
    target.mPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.Login_PwdAgain_Et, "field 'mPwdAgainEt'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.Login_CB, "field 'mCheckBox'", CheckBox.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.Login_Btn, "field 'mLoginBtn'", Button.class);
    View view = Utils.findRequiredView(source, R.id.Login_BackBtn, "method 'toBack'");
    view2131296448 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once, so the null check and the clearing below act on the same reference.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeBtn = null;
    target.mPwdEt = null;
    target.mPwdAgainEt = null;
    target.mCheckBox = null;
    target.mLoginBtn = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity alive.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;

    this.target = null;
  }
}
