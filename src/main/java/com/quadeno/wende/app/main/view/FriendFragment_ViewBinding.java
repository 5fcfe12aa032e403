/*
 * Binds FriendFragment's tab layout and view pager by id and wires the hint icon to toHint through
 * a debouncing click listener. unbind clears the bound fields and removes that listener. A second
 * call to unbind throws.
 */
package com.quadeno.wende.app.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadeno.wende.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  /**
   * Kept so that unbind can remove the click listener from the hint icon.
   */
  private View view7f090243;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so it fails at bind time if the id or the type does not match the layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.Fra_Friend_Tab, "field 'mTabLayout'", TabLayout.class);
    target.mVP = Utils.findRequiredViewAsType(source, R.id.Fra_Friend_Vp, "field 'mVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_hint, "method 'toHint'");
    view7f090243 = view;
    // The debouncing listener ignores rapid repeat taps, so toHint does not open several dialogs
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // Nulling target marks the binding as cleared, which is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVP = null;

    view7f090243.setOnClickListener(null);
    view7f090243 = null;
  }
}
