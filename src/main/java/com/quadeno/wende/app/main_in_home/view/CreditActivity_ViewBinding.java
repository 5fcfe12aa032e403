/*
 * The constructor runs from ButterKnife.bind in onCreate, before initView uses mRecyclerView. It
 * keeps both clicked views so unbind can take their listeners off again.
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

/**
 * Binds the history list and routes the rule entry and back-button clicks. unbind clears them.
 */
public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View creditRuleTvView;
  private View creditTopBackBtnView;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    // An activity is bound against its window's decor view, so setContentView must run before
    // binding or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing from the layout or the
    // view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Credit_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Credit_Rule_Tv, "method 'toRule'");
    creditRuleTvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens one rule screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.Credit_Top_BackBtn, "method 'toBack'");
    creditTopBackBtnView = view;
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
    CreditActivity target = this.target;
    // A second unbind fails here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    creditRuleTvView.setOnClickListener(null);
    creditRuleTvView = null;
    creditTopBackBtnView.setOnClickListener(null);
    creditTopBackBtnView = null;
  }
}
