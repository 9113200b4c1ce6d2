/*
 * Binds AbandonedCartCardView's funnel and empty-message views after the base card binding has
 * bound the inherited ones, and clears them on unbind. A lookup fails with a message naming the
 * field if a view is missing or has the wrong type.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

public class AbandonedCartCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
    private AbandonedCartCardView target;

    @UiThread
    public AbandonedCartCardView_ViewBinding(AbandonedCartCardView target) {
        this(target, target);
    }

    @UiThread
    public AbandonedCartCardView_ViewBinding(AbandonedCartCardView target, View source) {
        // The base binding runs first, so inherited views are set before this class's own views.
        super(target, source);

        this.target = target;

        target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelCardView.class);
        target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
    }

    /**
     * Clears this class's fields before delegating to the base unbind. A second call throws before
     * it reaches the base.
     */
    @Override
    public void unbind() {
        AbandonedCartCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.funnelView = null;
        target.emptyMessage = null;

        super.unbind();
    }
}
