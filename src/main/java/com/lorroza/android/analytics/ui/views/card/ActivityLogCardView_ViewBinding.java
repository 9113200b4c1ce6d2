/*
 * Binds ActivityLogCardView's list and empty-message views after the base card binding has bound
 * the inherited ones, and clears them on unbind. A lookup fails with a message naming the field if
 * a view is missing or has the wrong type.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class ActivityLogCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
    private ActivityLogCardView target;

    @UiThread
    public ActivityLogCardView_ViewBinding(ActivityLogCardView target) {
        this(target, target);
    }

    @UiThread
    public ActivityLogCardView_ViewBinding(ActivityLogCardView target, View source) {
        // The base binding runs first, so inherited views are set before this class's own views.
        super(target, source);

        this.target = target;

        target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", RecyclerView.class);
        target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
    }

    /**
     * Clears this class's fields before delegating to the base unbind. A second call throws before
     * it reaches the base.
     */
    @Override
    public void unbind() {
        ActivityLogCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logList = null;
        target.emptyMessage = null;

        super.unbind();
    }
}
