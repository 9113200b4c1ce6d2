/*
 * Shows a product filter list in a RecyclerView: position 0 is a fixed all-products row and each
 * later position shows one product from the current ProductsViewModel. setProductsViewModel swaps
 * the data and redraws the list. onCreateViewHolder picks a layout from getItemViewType, and
 * onBindViewHolder fills the row and attaches click listeners whose actions call Callbacks. Newly
 * reached rows fade in once, tracked by the highest position bound so far.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.animation.ObjectAnimator;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.tracker.SensitiveTrackerOnClickListener;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FADE_DURATION = 400;

    /**
     * Row kinds; value is the integer handed to RecyclerView as the view type, ALL for position 0
     * and PRODUCT for every other position.
     */
    private enum ViewType {
        ALL(0),
        PRODUCT(1);

        private final int value;

        ViewType(int value) {
            this.value = value;
        }
    };

    private final Callbacks callbacks;

    private ProductsViewModel productsViewModel;

    /**
     * Highest position bound so far; it only grows, even across setProductsViewModel, so rows
     * already passed are not faded in again.
     */
    private int lastPosition = 0;

    public interface Callbacks {
        void onAllSelected();
        void onProductSelected(String productId, String productName);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_name)
        TextView productName;

        @BindView(R.id.item_product_description)
        TextView productDescription;

        @BindView(R.id.item_product_status_available_checkbox)
        ImageView productSelected;

        @BindView(R.id.item_product_image)
        ImageView productImage;

        @BindDimen(R.dimen.product_image_size)
        int imageSize;

        ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled holder gets fresh text, image and a click listener
         * that captures this product rather than the one it showed before.
         */
        void render(ProductsViewModel.ProductViewModel productViewModel) {

            productName.setText(productViewModel.getProductName());
            productDescription.setText(productViewModel.getProductDescription());

            productSelected.setVisibility(productViewModel.isSelected() ? View.VISIBLE : View.INVISIBLE);

            // Picasso shows the placeholder while loading, then scales and center-crops the image
            // into a square of imageSize pixels.
            Picasso.with(itemView.getContext())
                    .load(productViewModel.getProductImageUrl())
                    .resize(imageSize, imageSize)
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(productImage);

            Pair<String, Object> productId = new Pair<>("productId", productViewModel.getProductId());

            itemView.setOnClickListener(new SensitiveTrackerOnClickListener((v) -> {
                if (callbacks != null) {
                    callbacks.onProductSelected(productViewModel.getProductId(), productViewModel.getProductName());
                }
            }, Arrays.asList(productId)));
        }
    }

    class AllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_status_available_checkbox)
        ImageView productSelected;

        public AllViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ProductsAdapter(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.ALL.value) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_all, parent, false);
            return new AllViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            return new ProductViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if(getItemViewType(position) == ViewType.ALL.value) {
            final AllViewHolder holder = (AllViewHolder) viewHolder;
            View trackingGroup = holder.itemView;
            // The all row shows its checkmark only when no product is selected; with no model yet,
            // isFiltered returns true, so it stays hidden.
            holder.productSelected.setVisibility(!isFiltered(productsViewModel) ? View.VISIBLE : View.INVISIBLE);

            trackingGroup.setTag(getString(trackingGroup, R.string.products_all_event));
            trackingGroup.setOnClickListener(new TrackerOnClickListener((v) -> {
                if (callbacks != null) {
                    callbacks.onAllSelected();
                }
            }));
        } else {
            final ProductViewHolder holder = (ProductViewHolder) viewHolder;
            View trackingGroup = viewHolder.itemView;
            // Position p shows product p - 1 because position 0 is the all row; e.g. position 3
            // renders the product at index 2.
            holder.render(productsViewModel.getViewModels().get(position - 1));

            trackingGroup.setTag(getString(trackingGroup, R.string.products_list_event));
        }

        // Strictly greater, so position 0 never fades in; after positions 0 to 5 are bound, going
        // back to 3 skips the fade while reaching 6 plays it.
        if (position > lastPosition) {
            lastPosition = position;
            ObjectAnimator anim = ObjectAnimator.ofFloat(viewHolder.itemView, "alpha", 0f, 1f);
            anim.start();
        }

    }

    private String getString(View view, int stringResId) {
        return view.getContext().getString(stringResId);
    }

    private boolean isFiltered(ProductsViewModel model) {
        if(model == null) {
            return true;
        }
        // True as soon as any product view model reports isSelected; an empty list gives false.
        return Stream.of(model.getViewModels()).anyMatch(ProductsViewModel.ProductViewModel::isSelected);
    }

    @Override
    public int getItemCount() {
        // Always at least 1 for the all row; e.g. a model with 4 products yields 5, while a null
        // model or one whose isEmpty() is true yields only the all row.
        return (productsViewModel != null && !productsViewModel.isEmpty()) ? 1 + productsViewModel.getViewModels().size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ViewType.ALL.value;
        } else {
            return ViewType.PRODUCT.value;
        }
    }

    public void setProductsViewModel(ProductsViewModel productsViewModel) {
        this.productsViewModel = productsViewModel;
        // Rebinds every visible row, so the all row and each product checkmark update together.
        notifyDataSetChanged();
    }
}
