/*
 * Shows a horizontally scrolling strip of metric tabs inside a NestedScrollView, with an indicator
 * view placed under the selected tab. render finds the selected tab's index, passes the data to
 * MetricsAdapter and sizes the strip once. With few tabs they share the view's width evenly; with
 * more, the list scrolls the selected tab into view. A tab click comes back through
 * onMetricSelected, which forwards the metric to Callbacks and animates the indicator. Each list
 * scroll shifts the indicator by the same distance, so it stays under its tab.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.ui.adapters.MetricsAdapter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class MetricSelectorView extends NestedScrollView implements MetricsAdapter.Callbacks {

  public interface Callbacks {
    void onMetricSelected(AggregationMetric aggregationMetric);
  }

  /**
   * With this many tabs or fewer, the tabs split the full view width; with more, the tabs keep
   * their own width and the list scrolls.
   */
  public static final int SCROLLABLE_LIMIT_CHILD_COUNT = 3;

  // --- Widget references
  @BindView(R.id.tab_bar)
  RecyclerView tabBar;

  @BindView(R.id.tab_indicator)
  View tabIndicator;

  // --- Miscellaneous fields
  private LinearLayoutManager layoutManager;
  private final Interpolator tabIndicatorInterpolator = new AccelerateDecelerateInterpolator();

  // --- Adapter
  private MetricsAdapter adapter;
  private DefaultItemAnimator animator;

  // --- Callbacks
  private Callbacks callbacks;

  /**
   * Set after the first layout pass has fixed the tab width or the indicator position. From then
   * on, ensureProperWidth does nothing, so later renders keep that first sizing.
   */
  private boolean tabWidthCalculated = false;

  public MetricSelectorView(Context context) {
    super(context);
    init(context);
  }

  public MetricSelectorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_metric_selector, this);
    ButterKnife.bind(this, this);
    setHorizontalScrollBarEnabled(false);
    layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    tabBar.setLayoutManager(layoutManager);
    adapter = new MetricsAdapter(this);
    animator = new MetricSelectorItemAnimator();
    tabBar.setItemAnimator(animator);
    tabBar.setAdapter(adapter);
    // The strip's own horizontal scrolling is not passed on to the enclosing NestedScrollView.
    tabBar.setNestedScrollingEnabled(false);

    tabBar.addOnScrollListener(onScrollChangeListener());
    tabBar.addItemDecoration(new MetricDivider(getContext()));
  }

  private RecyclerView.OnScrollListener onScrollChangeListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling content left by 30 px gives dx = 30, which moves the indicator 30 px left
        // along with its tab.
        tabIndicator.setTranslationX((tabIndicator.getTranslationX() - dx));
      }
    };
  }

  private void animateTabIndicator(View v, int fromX, int toX) {
    // Duration is 300 ms times the square root of the distance counted in whole tab widths.
    // Example: a distance of 600 px with 200 px tabs gives 3 widths and about 519 ms. A move
    // shorter than one width is instant, and a zero-width v throws ArithmeticException.
    int distance = (int) Math.abs(tabIndicator.getTranslationX() - fromX);
    int distanceInWidth = distance / v.getWidth();
    double duration = Math.sqrt(distanceInWidth) * 300.0;

    tabIndicator.animate()
        .translationX(toX)
        .setInterpolator(tabIndicatorInterpolator)
        .setDuration((long) duration);
  }

  public void render(MetricSelectorViewModel vm, boolean initialTransform) {
    // Each tab becomes true or false depending on whether its metric is the selected one, compared
    // with ==. The position of the first true is the selected index, or -1 if no tab matches.
    int selectedIndex = Stream.of(vm.getTabViewModels())
        .map(vm1 -> vm1.getMetric() == vm.getSelectedMetric())
        .collect(Collectors.toList())
        .indexOf(true);

    adapter.setData(vm.getTabViewModels(), selectedIndex, initialTransform);
    ensureProperWidth(vm.getTabViewModels().size(), selectedIndex);
  }

  /**
   * Scrolls the tab bar so that <code>position</code> is visible and moves the
   * tab indicator under it once it has been laid out.
   *
   * @param position The index to scroll to
   */
  private void setScrollPosition(final int position) {
    // The listener stays registered across layout passes until the target tab has a view. An
    // offset of -20 places the tab's left edge 20 px before the list's start.
    tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (position < first || position > last) {
          layoutManager.scrollToPositionWithOffset(position, -20);
        }
        View view = layoutManager.findViewByPosition(position);
         if (view != null) {
          // The listener is removed only once the view exists; after that the indicator is aligned
          // with the view's left edge and sizing is marked done.
          tabBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          tabIndicator.setTranslationX(view.getLeft());
          tabWidthCalculated = true;
         }
      }
    });
  }

  /**
   * The pre-draw observer waits until the view's width is known. Example: a 900 px view with 3
   * tabs gives tabs 300 px wide, and selecting index 2 puts the indicator at x = 600.
   * notifyDataSetChanged then rebinds every tab at that width.
   */
  private void ensureProperWidth(final int childCount, final int selectedPosition) {
    if (!tabWidthCalculated) {
      final MetricSelectorView view = this;
      if (childCount <= SCROLLABLE_LIMIT_CHILD_COUNT) {
        UIUtils.setOnPreDrawObserver(tabBar, () -> {
          final int childWidth = view.getWidth() / childCount;
          view.tabIndicator.getLayoutParams().width = childWidth;
          view.tabIndicator.invalidate();
          view.adapter.setChildWidth(childWidth);
          view.adapter.notifyDataSetChanged(); // Update children
          view.tabIndicator.setTranslationX(childWidth * selectedPosition);
          tabWidthCalculated = true;
        });
      } else {
        setScrollPosition(selectedPosition);
      }
    }
  }

  public void setCallbacks(Callbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void onMetricSelected(View transition, AggregationMetric aggregationMetric, int position) {
    // Forward to callbacks
    callbacks.onMetricSelected(aggregationMetric);
    animateToView(transition, position);
  }

  private void animateToView(View transition, int position) {
    // If the tapped tab is first visible, the indicator goes to x = 0. If it is last visible, it
    // goes to the list's right edge minus the tab width, and in both cases the list scrolls to the
    // tab. Otherwise the indicator goes to the tab's left edge. The fromX argument only affects
    // the duration.
    if (layoutManager.findFirstVisibleItemPosition() == position) {
      animateTabIndicator(transition, 0, 0);
      tabBar.scrollToPosition(position);
    } else if (layoutManager.findLastVisibleItemPosition() == position) {
      animateTabIndicator(transition, tabBar.getRight(), tabBar.getRight() - transition.getWidth());
      tabBar.scrollToPosition(position);
    } else {
      animateTabIndicator(transition, transition.getLeft(), transition.getLeft());
    }
  }
}
