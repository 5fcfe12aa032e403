/*
 * Connects GreenRuleActivity to its layout. The constructor looks up the title text and rule
 * image, stores them in the activity, and makes a click on Rule_Top_BackBtn call toBack. unbind
 * clears these references and the listener, and it can run only once.
 */
package com.quadeno.wende.app.rule.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class GreenRuleActivity_ViewBinding implements Unbinder {
  private GreenRuleActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View ruleTopBackBtnView;

  @UiThread
  public GreenRuleActivity_ViewBinding(GreenRuleActivity target) {
    // Looks views up in the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenRuleActivity_ViewBinding(final GreenRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in the message, if the id is missing or the view is not
    // of the given type.
    target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.Rule_Title_Tv, "field 'mRuleTv'", TextView.class);
    target.mRuleImg = Utils.findRequiredViewAsType(source, R.id.Rule_Iv, "field 'mRuleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rule_Top_BackBtn, "method 'toBack'");
    ruleTopBackBtnView = view;
    // Ignores a repeat tap that comes before the main thread re-enables it, so toBack is not
    // called twice.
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
    GreenRuleActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuleTv = null;
    target.mRuleImg = null;

    ruleTopBackBtnView.setOnClickListener(null);
    ruleTopBackBtnView = null;
  }
}
