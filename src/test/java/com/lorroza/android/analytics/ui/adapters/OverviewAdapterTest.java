/*
 * Checks that OverviewAdapter's onDismiss removes the RMA card from a three-card list and nothing
 * else, even when called twice, with a move listener that ignores every callback because no drag
 * happens.
 */
package com.lorroza.android.analytics.ui.adapters;

import static com.lorroza.android.analytics.business.OverviewType.COMMERCE;
import static com.lorroza.android.analytics.business.OverviewType.RMA;
import static com.lorroza.android.analytics.business.OverviewType.TRAFFIC;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorroza.android.analytics.business.OverviewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverviewAdapterTest {

  private final OverviewAdapter adapter = new OverviewAdapter(new OverviewAdapter.OnMoveChangeListener() {
    @Override public void onItemMoveEnded() {}

    @Override public void onItemMoveStarted() {}

    @Override
    public void onOrderChanged(OverviewType target, int oldPosition, int newPosition, List<? extends OverviewType> items) {}
  });

  @Test
  public void dismissingTheRatingCardRemovesOnlyIt() {
    // Wrapped in an ArrayList so the list supports removal; Arrays.asList alone is fixed-size.
    adapter.setItems(new ArrayList<>(Arrays.asList(COMMERCE, RMA, TRAFFIC)));

    // The second call must not remove another card: the count stays 2 and TRAFFIC sits at position
    // 1, right after COMMERCE.
    adapter.onDismiss();
    adapter.onDismiss();

    assertEquals(2, adapter.getItemCount());
    // The view type of a position is the id of the OverviewType shown there.
    assertEquals(TRAFFIC.getId(), adapter.getItemViewType(1));
  }
}
