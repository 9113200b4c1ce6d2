package com.lorroza.android.analytics.ui.adapters;

import static com.lorroza.android.analytics.business.OverviewType.COMMERCE;
import static com.lorroza.android.analytics.business.OverviewType.RMA;
import static com.lorroza.android.analytics.business.OverviewType.TRAFFIC;
import static com.lorroza.android.analytics.business.OverviewType.TRAFFIC_SOURCES;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.lorroza.android.analytics.business.OverviewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverviewAdapterTest {

  private final List<List<OverviewType>> reportedOrders = new ArrayList<>();
  private final List<OverviewType> movedTargets = new ArrayList<>();

  private final OverviewAdapter adapter = new OverviewAdapter(new OverviewAdapter.OnMoveChangeListener() {
    @Override public void onItemMoveEnded() {}

    @Override public void onItemMoveStarted() {}

    @Override
    public void onOrderChanged(OverviewType target, int oldPosition, int newPosition, List<? extends OverviewType> items) {
      movedTargets.add(target);
      reportedOrders.add(new ArrayList<>(items));
    }
  });

  @Test
  public void draggingACardReordersTheListAndReportsTheNewOrder() {
    adapter.setItems(new ArrayList<>(Arrays.asList(COMMERCE, TRAFFIC, TRAFFIC_SOURCES)));

    OverviewAdapter.Holder holder = new OverviewAdapter.Holder(new View(RuntimeEnvironment.getApplication()));
    adapter.onItemMove(holder, holder, 2, 0);

    assertEquals(TRAFFIC_SOURCES, movedTargets.get(0));
    assertEquals(Arrays.asList(TRAFFIC_SOURCES, COMMERCE, TRAFFIC), reportedOrders.get(0));
    assertEquals(TRAFFIC_SOURCES.getId(), adapter.getItemViewType(0));
    assertEquals(TRAFFIC.getId(), adapter.getItemId(2));
  }

  @Test
  public void dismissingTheRatingCardRemovesOnlyIt() {
    adapter.setItems(new ArrayList<>(Arrays.asList(COMMERCE, RMA, TRAFFIC)));

    adapter.onDismiss();
    adapter.onDismiss();

    assertEquals(2, adapter.getItemCount());
    assertEquals(TRAFFIC.getId(), adapter.getItemViewType(1));
  }
}
