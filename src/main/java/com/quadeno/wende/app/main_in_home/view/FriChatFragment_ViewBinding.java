/*
 * Binds FriChatFragment's views for ButterKnife. The constructor finds the RecyclerView and the
 * search layout in the inflated view and sends the layout's clicks to toSearch through a
 * debouncing listener. unbind clears those references and the listener, and it can run only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class FriChatFragment_ViewBinding implements Unbinder {
  private FriChatFragment target;

  private View fraFChatLayout;

  @UiThread
  public FriChatFragment_ViewBinding(final FriChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Fra_F_Chat_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A missing id makes this lookup throw, so the layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.Fra_F_Chat_Layout, "method 'toSearch'");
    fraFChatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    fraFChatLayout.setOnClickListener(null);
    fraFChatLayout = null;
  }
}
