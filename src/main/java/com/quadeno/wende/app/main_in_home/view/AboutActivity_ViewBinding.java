/*
 * Connects AboutActivity to its views. The constructor looks up the version text and the back
 * button in the given view and makes a click on the button call toBack. unbind may be called only
 * once; a second call throws because target has already been cleared.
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
 * Binds the version text and the back-button click. unbind clears them again.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutTopBackBtnView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the lookup covers all content set by
    // setContentView, which must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.About_Version_Tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.About_Top_BackBtn, "method 'toBack'");
    aboutTopBackBtnView = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTv = null;

    aboutTopBackBtnView.setOnClickListener(null);
    aboutTopBackBtnView = null;
  }
}
