/*
 * Drives a Router over a constructed but never-started AppCompatActivity and reads what it
 * launched from Robolectric's ShadowActivity. Each router call records the intent it starts, and
 * next() takes those intents off in the order they were started. A test that starts several
 * screens must therefore consume them one by one. Beyond the target class, the tests check the
 * pending enter animation, the CLEAR_TASK flag, whether the current activity is finishing, and the
 * market link's action and data.
 */
package com.lorroza.android.analytics.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * How the router opens a screen: on top with the slide, on a cleared task, or in place of the current one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

  /**
   * get() without setup() only constructs the activity. That is enough for startActivity,
   * overridePendingTransition and finish to be recorded on the shadow.
   */
  private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
  private final ShadowActivity shadow = shadowOf(activity);
  /**
   * The Router's second argument is built from fixed app and device info and two stores that share
   * the "router" preferences file.
   */
  private final Router router = new Router(activity, new ZendeskFactory(activity,
      new ApplicationInfo("1.0", 1, "Analytics", false), new DeviceInfo("Maker", "Phone", "phone", "P1"),
      new UserStore(prefs()), new AuthStore(prefs())));

  @Test
  public void aDetailScreenOpensOnTopWithTheSlideTransition() {
    // The detail screen opens on top: its intent names TrafficOverviewDetailsActivity,
    // slide_in_left is the recorded enter animation, and the current activity keeps running
    // beneath it.
    router.startTrafficOverviewDetailsScreen();
    assertEquals(TrafficOverviewDetailsActivity.class.getName(), next().getComponent().getClassName());
    assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void entryScreensClearTheTaskWhereAskedAndTheWelcomeScreenReplacesThisOne() {
    // Masking the flags with FLAG_ACTIVITY_CLEAR_TASK isolates that one bit from any other flags
    // set. With true it is present, and with false it is 0.
    router.startSiteChooserScreen(true);
    Intent intent = next();
    assertEquals(SiteListActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    router.startSiteChooserScreen(false);
    assertEquals(0, next().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

    // The overview screen takes no argument and still clears the task.
    router.startOverviewScreen();
    intent = next();
    assertEquals(OverviewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

    // The welcome screen finishes the current activity, so it replaces this one instead of
    // stacking on it.
    router.startWelcomeScreen();
    assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void thePlayStoreOpensThroughTheMarketLink() {
    // The store page is reached by an ACTION_VIEW intent whose data is the market details URI
    // carrying this app's package name.
    router.goToPlayStore();
    Intent intent = next();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
  }

  /**
   * Pops the oldest recorded started intent. Robolectric returns null once none are left, so an
   * extra call fails with a NullPointerException on the caller's getComponent or getFlags.
   */
  private Intent next() {
    return shadow.getNextStartedActivity();
  }

  /**
   * Both stores read and write the one private "router" preferences file.
   */
  private PreferenceAccessor prefs() {
    return new PreferenceAccessor(activity.getSharedPreferences("router", Context.MODE_PRIVATE));
  }
}
