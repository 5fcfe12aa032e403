/*
 * Connects the name screen's text field and its back, clear and save controls to
 * InformationNameActivity. Clickable views are kept in fields only so that unbind can detach their
 * debounced listeners. unbind also nulls the text field and may run only once.
 */
package com.quadeno.wende.app.main_in_home.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadeno.wende.R;

public class InformationNameActivity_ViewBinding implements Unbinder {
    private InformationNameActivity target;

    private View view7f090077;
    private View view7f090076;
    private View view7f090078;

    @UiThread
    public InformationNameActivity_ViewBinding(InformationNameActivity target) {
        // Looks up views under the decor view, which requires the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationNameActivity_ViewBinding(final InformationNameActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, or if that view is not an EditText.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.Change_Name_Et, "field 'mNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.Change_Name_Top_BackBtn, "method 'toBack'");
        view7f090078 = view;
        // Because of debouncing, a fast second tap in the same burst is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.Change_Name_Clean_Iv, "method 'toCleanName'");
        view7f090076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCleanName();
            }
        });
        view = Utils.findRequiredView(source, R.id.Change_Name_Save_Tv, "method 'toSaveName'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSaveName();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationNameActivity target = this.target;
        // Throws on a second call, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEt = null;

        // Removing each listener drops the reference its anonymous class keeps to the activity.
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090076.setOnClickListener(null);
        view7f090076 = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
    }
}
