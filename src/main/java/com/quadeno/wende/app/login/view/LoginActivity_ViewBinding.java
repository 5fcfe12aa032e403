/*
 * Connects a LoginActivity to its layout. Four views are looked up by id into the activity's
 * fields. The forgot-password, register and code-login views get click listeners that call
 * toForget, toRegister and toCodeLogin. The views holding listeners are kept in fields so unbind
 * can remove them; unbind also nulls the four activity fields and works only once.
 */
package com.quadeno.wende.app.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdView;

  private View registerView;

  private View phoneCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The back button is only stored here; the activity sets up its own click handling.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.Login_BackBtn, "field 'mBackBtn'", ImageButton.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_Phone_Et, "field 'mPhoneEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.Login_Pwd_Et, "field 'mPwdEt'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.Login_Btn, "field 'mLoginBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.Login_ForgetPwd, "method 'toForget'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_Register, "method 'toRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_PhoneCode, "method 'toCodeLogin'");
    phoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCodeLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mPhoneEt = null;
    target.mPwdEt = null;
    target.mLoginBtn = null;

    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    phoneCodeView.setOnClickListener(null);
    phoneCodeView = null;
  }
}
