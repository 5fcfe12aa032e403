/*
 * Binds the four input and button fields of LoginCodeActivity to views from its layout and wires
 * the back button to toBack. unbind clears those references and the listener, and may run only
 * once per binding.
 */
package com.quadeno.wende.app.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View loginBackBtnView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Views are looked up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the view is missing or has the wrong type, naming the
    // quoted field in the message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_Phone_Et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.Login_Code_Et, "field 'mCodeEt'", EditText.class);
    target.mCodeBtn = Utils.findRequiredViewAsType(source, R.id.Login_Code_Btn, "field 'mCodeBtn'", Button.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.Login_MyBtn, "field 'mLoginBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.Login_BackBtn, "method 'toBack'");
    loginBackBtnView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap calls
    // toBack once.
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
    LoginCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mCodeBtn = null;
    target.mLoginBtn = null;

    loginBackBtnView.setOnClickListener(null);
    loginBackBtnView = null;
  }
}
