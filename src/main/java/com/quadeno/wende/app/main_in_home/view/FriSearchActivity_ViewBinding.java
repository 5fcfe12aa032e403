/*
 * Connects FriSearchActivity to its layout. The constructor looks up each required view inside a
 * root view and stores it in the activity's fields. It also wires the back and search buttons to
 * toBack and toSearch through debouncing click listeners. unbind reverses this by nulling the
 * fields and detaching both listeners, and may run only once per binding.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class FriSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind.
   */
  private FriSearchActivity target;

  /**
   * Held so unbind can remove the listener it set on the back button; the next field does the same
   * for the search button.
   */
  private View view7f09005d;

  private View view7f090060;

  @UiThread
  public FriSearchActivity_ViewBinding(FriSearchActivity target) {
    // With no explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriSearchActivity_ViewBinding(final FriSearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.F_Search_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.F_Search_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.F_Search_Layout, "field 'mLayout'", ConstraintLayout.class);
    target.mLayoutTopTv = Utils.findRequiredViewAsType(source, R.id.F_Search_Layout_Top_Tv, "field 'mLayoutTopTv'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.F_Search_Line, "field 'mLine'");
    target.mText = Utils.findRequiredViewAsType(source, R.id.F_Search_First_Tv, "field 'mText'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.F_Search_Top_Search_Et, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.F_Search_Top_BackBtn, "method 'toBack'");
    view7f09005d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.F_Search_Top_Search_Tv, "method 'toSearch'");
    view7f090060 = view;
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
    FriSearchActivity target = this.target;
    // A second call fails here instead of working on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLayout = null;
    target.mLayoutTopTv = null;
    target.mLine = null;
    target.mText = null;
    target.mSearchEt = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
