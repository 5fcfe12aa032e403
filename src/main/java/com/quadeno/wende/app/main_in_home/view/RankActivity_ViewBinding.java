/*
 * Connects a RankActivity to its layout. The constructor looks up the recycler view, the
 * swipe-refresh layout and the container layout by id and stores them in the activity's fields. It
 * then wires two views' clicks to the activity's toRule and back methods. Those two views are kept
 * in fields so that unbind can detach their listeners and drop every reference, after which the
 * binding cannot be unbound again.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RankActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private RankActivity target;

    private View view7f0900f1;
    private View view7f0900f4;

    @UiThread
    public RankActivity_ViewBinding(RankActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankActivity_ViewBinding(final RankActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Rank_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Rank_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.Rank_in_Layout, "field 'mLayout'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.Rank_Rule_Tv, "method 'toRule'");
        view7f0900f1 = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // reset, so a quick double tap calls toRule only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.Rank_Top_BackBtn, "method 'back'");
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated unbind fails at the check above
        // instead of reaching views that are already nulled.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLayout = null;

        // Removing the listener stops later clicks from reaching an activity whose fields are
        // already cleared.
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
    }
}
