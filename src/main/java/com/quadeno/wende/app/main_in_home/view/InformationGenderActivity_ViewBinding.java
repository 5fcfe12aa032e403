/*
 * Connects the gender screen's two buttons to fields and its four tappable views to the activity's
 * back, save and selection handlers. The constructor finds each view under the given root and
 * keeps each clickable one in a field. unbind clears the button fields, detaches every listener
 * and nulls those fields, and it throws if called a second time.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class InformationGenderActivity_ViewBinding implements Unbinder {
    private InformationGenderActivity target;

    private View view7f090071;
    private View view7f090073;
    private View view7f090070;
    private View view7f090095;

    @UiThread
    public InformationGenderActivity_ViewBinding(InformationGenderActivity target) {
        // Searches under the decor view, so the activity's content view must be set first; any id
        // missing from it makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationGenderActivity_ViewBinding(final InformationGenderActivity target, View source) {
        this.target = target;

        View view;
        // Both buttons are bound only as fields; taps on the surrounding row views, not on the
        // buttons, change the selection.
        target.mMaleBtn = Utils.findRequiredViewAsType(source, R.id.Change_Gender_Male_Btn, "field 'mMaleBtn'", Button.class);
        target.mFeMaleBtn = Utils.findRequiredViewAsType(source, R.id.Change_Gender_Female_Btn, "field 'mFeMaleBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.Change_Gender_Top_BackBtn, "method 'toBack'");
        view7f090073 = view;
        // The debouncing listener lets only the first of a burst of fast taps through, so toBack
        // runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Change_Gender_Save_Tv, "method 'toSaveGender'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSaveGender();
            }
        });
        view = Utils.findRequiredView(source, R.id.Change_Gender_Male_View, "method 'toChangeMaleSelect'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChangeMaleSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.Change_Gender_FeMale_View, "method 'toChangeFemaleSelect'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChangeFemaleSelect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationGenderActivity target = this.target;
        // target is null after the first unbind, so calling it again throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMaleBtn = null;
        target.mFeMaleBtn = null;

        // Clearing the listeners releases the anonymous classes that hold the activity.
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
    }
}
