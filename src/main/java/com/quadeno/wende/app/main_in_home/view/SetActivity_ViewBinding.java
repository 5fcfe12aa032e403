/*
 * Connects SetActivity to its layout. The constructor stores the version text view and the version
 * row in the activity's fields, and attaches click listeners that forward taps to toVersion,
 * toBack, toLogout and toWebPriPolicy. Each clicked view is also kept in a field of this class, so
 * unbind can clear the activity's fields and then detach every listener. It must be built after
 * setContentView, and unbind works only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view7f0903b1;

  private View view7f090146;

  private View view7f090144;

  private View view7f09034b;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The version row is both a bound field and a click target, so one lookup serves both; the
    // description names both uses for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.view_version, "field 'viewVersion' and method 'toVersion'");
    target.viewVersion = view;
    view7f0903b1 = view;
    // Debouncing drops a tap that follows the previous one before it has been handled, which keeps
    // a double tap from sending two version checks or two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.Setting_Top_BackBtn, "method 'toBack'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.Setting_Logout_Tv, "method 'toLogout'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_policy, "method 'toWebPriPolicy'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWebPriPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // Clearing target right after this check makes any later unbind throw rather than touch the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.viewVersion = null;

    // Each listener captures the activity, so it is detached here; otherwise the views would keep
    // the activity reachable.
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
