/*
 * Built by ButterKnife.bind in DeliverDetailActivity's onCreate. The constructor fills the
 * activity's four text-view fields before initView reads the extras into them. It keeps the back
 * button so unbind can remove that button's listener.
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

/**
 * Binds the four value texts and the back-button click. unbind clears them again.
 */
public class DeliverDetailActivity_ViewBinding implements Unbinder {
  private DeliverDetailActivity target;

  private View deliverDetailTopBackBtnView;

  @UiThread
  public DeliverDetailActivity_ViewBinding(DeliverDetailActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverDetailActivity_ViewBinding(final DeliverDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not a TextView, so the layout must hold all four ids.
    target.mServerTv = Utils.findRequiredViewAsType(source, R.id.DeliverDetail_Server_Tv, "field 'mServerTv'", TextView.class);
    target.mCreditTv = Utils.findRequiredViewAsType(source, R.id.DeliverDetail_Credit_Tv, "field 'mCreditTv'", TextView.class);
    target.mGreenTv = Utils.findRequiredViewAsType(source, R.id.DeliverDetail_Green_Tv, "field 'mGreenTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.DeliverDetail_Weight_Tv, "field 'mWeightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.DeliverDetail_Top_BackBtn, "method 'toBack'");
    deliverDetailTopBackBtnView = view;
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
    DeliverDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared button
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServerTv = null;
    target.mCreditTv = null;
    target.mGreenTv = null;
    target.mWeightTv = null;

    deliverDetailTopBackBtnView.setOnClickListener(null);
    deliverDetailTopBackBtnView = null;
  }
}
