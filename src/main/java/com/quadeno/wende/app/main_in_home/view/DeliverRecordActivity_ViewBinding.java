/*
 * Connects DeliverRecordActivity's annotated fields and its back-button handler to views in its
 * layout, and undoes that on unbind. The one-argument constructor searches the activity's decor
 * view. The two-argument one fills each field by id, failing if a view is missing or of the wrong
 * type, and sets a debounced click listener that calls toBack.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class DeliverRecordActivity_ViewBinding implements Unbinder {
  private DeliverRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View toBackView;

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverRecordActivity_ViewBinding(final DeliverRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Deliver_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Deliver_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.Deliver_Join_Tv2, "field 'mSendTv'", TextView.class);
    target.mGreenTv = Utils.findRequiredViewAsType(source, R.id.Deliver_Green_Tv2, "field 'mGreenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Deliver_Top_Btn, "method 'toBack'");
    toBackView = view;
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
    DeliverRecordActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mSendTv = null;
    target.mGreenTv = null;

    toBackView.setOnClickListener(null);
    toBackView = null;
  }
}
