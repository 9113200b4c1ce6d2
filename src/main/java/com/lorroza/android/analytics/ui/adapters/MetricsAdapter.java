/*
 * Shows metric tabs in a RecyclerView, one MetricTabView per TabViewModel, tracks which tab is
 * focused, and reports a tap to Callbacks with the tab's metric and position. setData stores the
 * list, the focused position and the comparison flag. onCreateViewHolder inflates a tab and
 * applies any preset width. onBindViewHolder renders the model, sets a tracking tag and a click
 * handler, and registers, through UIUtils.setOnPreDrawObserver, a resize to the preset width and
 * the parent's measured height.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.MetricTabInterface;
import com.lorroza.android.analytics.ui.views.MetricTabView;

import java.util.List;

public class MetricsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TabViewModel> viewModels;
    private boolean hideComparison;
    private int focusedPosition;
    /**
     * -1 means no width was set, so rows keep their layout width. A later setChildWidth(int)
     * applies only to holders created afterwards and to resizes run after it.
     */
    private int childWidth = -1;

    private final Callbacks callbacks;

    public interface Callbacks {
        void onMetricSelected(View v, AggregationMetric metric, int position);
    }

    public MetricsAdapter(Callbacks callback) {
        this.callbacks = callback;
    }

    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }


    public void setData(List<TabViewModel> viewModels, int focusedPosition, boolean hideComparison) {
        this.hideComparison = hideComparison;
        this.focusedPosition = focusedPosition;
        // List.equals compares elements, so an equal new list skips all notification, yet the new
        // focus and flag are still stored for the next bind. The first call always gets through,
        // because a list never equals null.
        if (!viewModels.equals(this.viewModels)) {
            boolean firstPush = this.viewModels == null;
            boolean resized = !firstPush && this.viewModels.size() != viewModels.size();
            this.viewModels = viewModels;
            // The first push, and one of another length, refresh everything. Later pushes report a
            // change at every position of the new list.
            if (firstPush || resized) {
                notifyDataSetChanged();
            }
            else {
                notifyItemRangeChanged(0, this.viewModels.size());
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.metric_tab_view_outer, parent, false);
        if (childWidth > -1) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = childWidth;
            view.setLayoutParams(layoutParams);
        }

        return new MetricTabViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final MetricTabInterface metricTabView = ((MetricTabViewHolder) holder).tabView;
        final View itemView = holder.itemView;
        TabViewModel tabViewModel = viewModels.get(position);
        final AggregationMetric aggregationMetric = tabViewModel.getMetric();
        metricTabView.render(tabViewModel);
        String tag = itemView.getContext().getString(MetricLabeler.Companion.getEventName(aggregationMetric));
        itemView.setTag(tag);
        itemView.setOnClickListener(new TrackerOnClickListener(view -> {
            // The callback runs first. Then the old focused row is marked changed, and
            // focusedPosition moves to this row's position read at tap time rather than the
            // bind-time position.
            callbacks.onMetricSelected(view, aggregationMetric, holder.getAdapterPosition());
            notifyItemChanged(focusedPosition);
            focusedPosition = holder.getAdapterPosition();
        }));

        UIUtils.setOnPreDrawObserver(itemView, () -> setChildWidth(itemView));

    }


    @Override
    public int getItemViewType(int position) {
        // When comparison is hidden every row gets view type 0, otherwise 1. Toggling the flag
        // therefore gives rows new holders, although onCreateViewHolder inflates the same layout
        // for both types.
        if (hideComparison) {
            return 0;
        }
        else {
            return 1;
        }
    }


    private void setChildWidth(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (childWidth > -1) {
            layoutParams.width = childWidth;
        }
        // The height follows the parent RecyclerView's measured height, so each tab fills the
        // strip; a detached view keeps its current height.
        if (view.getParent() != null) layoutParams.height = ((ViewGroup) view.getParent()).getMeasuredHeight();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Returns zero until the first setData call, since viewModels starts as null.
        return viewModels == null ? 0 : viewModels.size();
    }


    static public class MetricTabViewHolder extends RecyclerView.ViewHolder {
        final protected MetricTabView tabView;

        public MetricTabViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must be a MetricTabView, or this cast throws.
            tabView = (MetricTabView) itemView;
        }

        public MetricTabView getTabView() {
            return tabView;
        }

    }

}
