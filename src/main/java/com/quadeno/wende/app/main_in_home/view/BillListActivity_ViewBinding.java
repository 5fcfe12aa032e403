/*
 * Connects BillListActivity's back button to its toBack method through a debounced click listener.
 * The one-argument constructor searches the window's decor view, so setContentView must already
 * have run before binding.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

/**
 * The only binding is the back-button click, so there are no view fields to clear.
 */
public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View topBackBtnView;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.BillList_Top_BackBtn, "method 'toBack'");
    topBackBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
