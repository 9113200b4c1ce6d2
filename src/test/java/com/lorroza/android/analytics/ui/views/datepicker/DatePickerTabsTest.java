/*
 * Opens TrafficOverviewDetailsActivity after StandInLogin.logIn, then finds its DatePickerView and
 * the ViewPager inside it, whose pages follow TimePeriod order. idle() runs the tasks waiting on
 * the main looper after each show, page switch and click, so layout and click handling have
 * finished before anything is asserted. The test picks a week row, hides the picker, moves the
 * pager to another page and shows it again. That checks the picker reopens on the period last
 * chosen, not on the page it was left on.
 */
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
import com.lorroza.android.analytics.StandInLogin;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class DatePickerTabsTest {

  /**
   * The configured application class makes this cast hold. Its standIn is closed in tearDown after
   * each test.
   */
  private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
  private Activity activity;
  private DatePickerView picker;
  private ViewPager pager;

  @Before
  public void setUp() throws Exception {
    // Logging in happens before the activity is built, which is the order the activity's setup
    // sees.
    StandInLogin.logIn(app);
    activity = Robolectric.buildActivity(TrafficOverviewDetailsActivity.class).setup().get();
    picker = activity.findViewById(R.id.date_picker);
    pager = picker.findViewById(R.id.datePickerViewPager);
  }

  @After
  public void tearDown() {
    app.standIn.close();
  }

  @Test public void oneTabPerPeriodAndThePickerOpensOnThePeriodLastChosen() {
    TabLayout tabs = picker.findViewById(R.id.datePickerTabLayout);
    // One tab exists per TimePeriod constant.
    assertEquals(TimePeriod.values().length, tabs.getTabCount());

    show();
    // The page index is the period's ordinal. Passing false switches pages without a smooth
    // scroll, so one idle() settles it.
    pager.setCurrentItem(TimePeriod.WEEK.ordinal(), false);
    idle();
    // The week page is found by its view type, since a ViewPager's child order is not tied to page
    // position.
    RecyclerView options = weekPage().findViewById(R.id.datePickerWeekRecyclerView);
    // Clicking the second row's container checks that row's radio button. That makes WEEK the
    // chosen period.
    options.getChildAt(1).findViewById(R.id.item_date_picker_container).performClick();
    idle();
    assertTrue(((RadioButton) options.getChildAt(1).findViewById(R.id.item_date_picker_checkbox)).isChecked());

    // Moving the pager to DAY while the picker is hidden does not change the choice, so show()
    // goes back to the WEEK page.
    picker.hide();
    pager.setCurrentItem(TimePeriod.DAY.ordinal(), false);
    show();
    assertEquals(TimePeriod.WEEK.ordinal(), pager.getCurrentItem());
  }

  private void show() {
    picker.show();
    idle();
  }

  private View weekPage() {
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i) instanceof DatePickerWeekView) return pager.getChildAt(i);
    }
    // Fails the test outright if no DatePickerWeekView is among the pager's children.
    throw new AssertionError("no week page");
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
