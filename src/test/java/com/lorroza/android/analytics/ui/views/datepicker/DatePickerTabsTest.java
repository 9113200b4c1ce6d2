package com.lorroza.android.analytics.ui.views.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.ui.activities.ScreensTest;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.util.TimePeriodLabeler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreensTest.App.class, qualifiers = "w411dp-h891dp")
public class DatePickerTabsTest {

  private final Activity activity = Robolectric.buildActivity(TrafficOverviewDetailsActivity.class).setup().get();
  private final DatePickerView picker = activity.findViewById(R.id.date_picker);
  private final ViewPager pager = picker.findViewById(R.id.datePickerViewPager);

  @Test public void oneTabPerPeriodAndThePickerOpensOnThePeriodLastChosen() {
    TabLayout tabs = picker.findViewById(R.id.datePickerTabLayout);
    assertEquals(TimePeriod.values().length, tabs.getTabCount());
    for (TimePeriod period : TimePeriod.values()) {
      assertEquals(activity.getString(TimePeriodLabeler.Companion.getTitleForTimePeriod(period)),
          tabs.getTabAt(period.ordinal()).getText().toString());
    }

    for (TimePeriod period : new TimePeriod[]{TimePeriod.WEEK, TimePeriod.YEAR}) {
      show();
      pager.setCurrentItem(period.ordinal(), false);
      idle();
      RecyclerView options = (RecyclerView) page(period).findViewById(period == TimePeriod.WEEK
          ? R.id.datePickerWeekRecyclerView : R.id.datePickerYearRecyclerView);
      options.getChildAt(1).findViewById(R.id.item_date_picker_container).performClick();
      idle();
      assertTrue(((RadioButton) options.getChildAt(1).findViewById(R.id.item_date_picker_checkbox)).isChecked());

      picker.hide();
      pager.setCurrentItem(TimePeriod.DAY.ordinal(), false);
      show();
      assertEquals(period.ordinal(), pager.getCurrentItem());
    }
  }

  private void show() {
    picker.show();
    idle();
  }

  private View page(TimePeriod period) {
    Class<?> type = period == TimePeriod.WEEK ? DatePickerWeekView.class : DatePickerYearView.class;
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (type.isInstance(pager.getChildAt(i))) return pager.getChildAt(i);
    }
    throw new AssertionError("no " + period + " page");
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
