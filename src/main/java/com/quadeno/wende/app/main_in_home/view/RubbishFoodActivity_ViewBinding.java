/*
 * Connects RubbishFoodActivity to its views. The constructor looks up the eleven card containers
 * and the two buttons under a root view, stores the cards in the activity's fields, and attaches
 * click listeners that call toBack and toBill. unbind reverses this by nulling the card fields and
 * detaching both listeners. The activity must already have set its content view, because every
 * lookup is required and throws when a view is absent.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class RubbishFoodActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks bindings that were already released.
     */
    private RubbishFoodActivity target;

    /**
     * Kept so unbind can remove the listeners: view2131296526 holds the top button and
     * view2131296565 the back button.
     */
    private View view2131296526;
    private View view2131296565;

    @UiThread
    public RubbishFoodActivity_ViewBinding(RubbishFoodActivity target) {
        // Searching from the decor view covers the whole window content, which is why
        // setContentView must run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RubbishFoodActivity_ViewBinding(final RubbishFoodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a ConstraintLayout; the
        // quoted text names the field in that error message.
        target.mFoodLy1 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_1, "field 'mFoodLy1'", ConstraintLayout.class);
        target.mFoodLy2 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_2, "field 'mFoodLy2'", ConstraintLayout.class);
        target.mFoodLy3 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_3, "field 'mFoodLy3'", ConstraintLayout.class);
        target.mFoodLy4 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_4, "field 'mFoodLy4'", ConstraintLayout.class);
        target.mFoodLy5 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_5, "field 'mFoodLy5'", ConstraintLayout.class);
        target.mFoodLy6 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_6, "field 'mFoodLy6'", ConstraintLayout.class);
        target.mFoodLy7 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_7, "field 'mFoodLy7'", ConstraintLayout.class);
        target.mFoodLy8 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_8, "field 'mFoodLy8'", ConstraintLayout.class);
        target.mFoodLy9 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_9, "field 'mFoodLy9'", ConstraintLayout.class);
        target.mFoodLy10 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_10, "field 'mFoodLy10'", ConstraintLayout.class);
        target.mFoodLy11 = Utils.findRequiredViewAsType(source, R.id.Rubbish_Food_11, "field 'mFoodLy11'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.Rubbish_Top_BackBtn, "method 'toBack'");
        view2131296565 = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap calls toBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Rubbish_Food_Top_Btn, "method 'toBill'");
        view2131296526 = view;
        // Same pattern for the top button, routed to toBill, so a double tap starts one
        // BillActivity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBill();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then nulling it makes a second unbind call fail with
        // IllegalStateException instead of clearing twice.
        RubbishFoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The text and image fields are not bound here, so they are left as initView set them.
        target.mFoodLy1 = null;
        target.mFoodLy2 = null;
        target.mFoodLy3 = null;
        target.mFoodLy4 = null;
        target.mFoodLy5 = null;
        target.mFoodLy6 = null;
        target.mFoodLy7 = null;
        target.mFoodLy8 = null;
        target.mFoodLy9 = null;
        target.mFoodLy10 = null;
        target.mFoodLy11 = null;

        // Removing each listener drops the activity reference that the anonymous listener
        // captured.
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
    }
}
