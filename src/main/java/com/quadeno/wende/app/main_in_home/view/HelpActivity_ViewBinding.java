/*
 * Binds HelpActivity's back button to toBack through a debouncing click listener. The button is
 * looked up inside the given root view, or inside the window decor view by default. unbind
 * detaches the listener and may be called only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7f0900ac;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Help_Top_BackBtn, "method 'toBack'");
    view7f0900ac = view;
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
    // Fails on a second call, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching the activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
