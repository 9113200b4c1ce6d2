/*
 * Shows a list of date-range choices in a RecyclerView, each row with a title, a description and a
 * radio button, and reports taps back to a listener. setData replaces the whole list and rebinds
 * every row. onBindViewHolder renders a row from its view model and tags the row view with a
 * tracking name built from string resources. A tap on a row's container goes through a
 * TrackerOnClickListener to the holder, which passes the view model it last rendered to the
 * listener.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DatePickerItemAdapter extends RecyclerView.Adapter<DatePickerItemAdapter.DatePickerItemViewHolder> {
    /**
     * setData copies the caller's items into this adapter-owned list rather than keeping the
     * caller's list. Later changes to that list show only after setData runs again.
     */
    private List<DatePickerBaseViewModel> viewModels = new ArrayList<>();
    private final DatePickerItemListener listener;

    public interface DatePickerItemListener {
        void onItemSelected(DatePickerBaseViewModel viewModel);
    }

    public DatePickerItemAdapter(DatePickerItemListener listener) {
        this.listener = listener;
    }


    @Override
    public DatePickerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_date_picker_list, parent, false);
        return new DatePickerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DatePickerItemViewHolder holder, int position) {
        DatePickerBaseViewModel viewModel = viewModels.get(position);
        holder.render(viewModel);

        View view = holder.itemView;
        Context context = view.getContext();
        // The prefix, a space and the period title are camel-cased together. The cell suffix is
        // appended after the conversion, so the suffix itself is not camel-cased.
        String tag = TrackerHelper.toCamelCase(context.getString(R.string.date_picker_event_prefix) + " "
                + context.getString(viewModel.getTimePeriodTitle())) + context.getString(
                R.string.date_picker_cell_suffix);
        view.setTag(tag);
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    public void setData(List<DatePickerBaseViewModel> viewModels) {
        this.viewModels.clear();
        this.viewModels.addAll(viewModels);
        // No finer-grained change is reported, so every visible row is rebound.
        notifyDataSetChanged();
    }

    class DatePickerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_date_picker_title)
        TextView itemDatePickerTitle;
        @BindView(R.id.item_date_picker_description)
        TextView itemDatePickerDescription;
        @BindView(R.id.item_date_picker_checkbox)
        RadioButton itemDatePickerCheckbox;
        @BindView(R.id.item_date_picker_container)
        View container;

        DatePickerBaseViewModel viewModel;

        DatePickerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, not on each bind. onItemClicked therefore
            // sends whatever viewModel the latest render stored.
            container.setOnClickListener(new TrackerOnClickListener(view -> onItemClicked()));
        }

        void render(DatePickerBaseViewModel viewModel) {
            this.viewModel = viewModel;
            this.itemDatePickerTitle.setText(viewModel.getTimePeriodTitle());
            this.itemDatePickerDescription.setText(viewModel.getTimePeriodDescription());

            // A selected row sets its check through UIUtils.setOnPreDrawObserver instead of at
            // once. An unselected row has its check cleared immediately, which also resets a
            // recycled row.
            if (viewModel.isSelected()) {
                UIUtils.setOnPreDrawObserver(itemDatePickerCheckbox,
                                             () -> itemDatePickerCheckbox.setChecked(viewModel.isSelected()));
            }
            else {
                itemDatePickerCheckbox.setChecked(viewModel.isSelected());
            }
        }

        void onItemClicked() {
            // With a null listener, a tap does nothing.
            if (DatePickerItemAdapter.this.listener != null) {
                DatePickerItemAdapter.this.listener.onItemSelected(this.viewModel);
            }
        }


    }
}
