/*
 * Looks up BarStepView's four child views by id, stores them in its fields, and clears them on
 * unbind. The required-view helpers fail with a message naming the field when a view is missing or
 * has the wrong type.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class BarStepView_ViewBinding implements Unbinder {
    private BarStepView target;

    @UiThread
    public BarStepView_ViewBinding(BarStepView target) {
        // The one-argument form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public BarStepView_ViewBinding(BarStepView target, View source) {
        this.target = target;

        target.barWrapper = Utils.findRequiredView(source, R.id.bar_wrapper, "field 'barWrapper'");
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar, "field 'barView'", BarView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarStepView target = this.target;
        // unbind works only once. target is nulled before the fields are cleared, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barWrapper = null;
        target.barView = null;
        target.label = null;
        target.value = null;
    }
}
