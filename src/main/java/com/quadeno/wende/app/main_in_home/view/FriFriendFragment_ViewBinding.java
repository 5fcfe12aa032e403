/*
 * Binds FriFriendFragment's RecyclerView and SwipeRefreshLayout from the inflated view for
 * ButterKnife, and both ids are required. unbind sets both fields to null and clears the target,
 * so a second call throws instead of doing nothing.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class FriFriendFragment_ViewBinding implements Unbinder {
  private FriFriendFragment target;

  @UiThread
  public FriFriendFragment_ViewBinding(FriFriendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Fra_F_Friend_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Fra_F_Friend_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
