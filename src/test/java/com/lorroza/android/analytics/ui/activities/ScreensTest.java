package com.lorroza.android.analytics.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.views.OverviewListView;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreensTest.App.class)
public class ScreensTest {

  /** The app's own component, without the start-up work (leak watcher, tracking) screens do not need. */
  public static class App extends AnalyticsApplication {
    @Override public void onCreate() {
      setComponent(ComponentBuilder.buildApplicationComponent(this));
    }
  }

  private static void signIn() {
    Context app = RuntimeEnvironment.getApplication();
    MemberAccount account = new Gson().fromJson(
        "{\"id\":\"a1\",\"displayName\":\"Ada Lovelace\",\"email\":\"ada@example.com\"}", MemberAccount.class);
    Site site = new Site("w1", "bakery", "Bakery", null, "https://bakery.example.com", 0, 0, null,
        Collections.emptySet(), null, null, null, null);
    UserStore userStore = new UserStore(new PreferenceAccessor(
        app.getSharedPreferences(InternalModule.USER_STORE, Context.MODE_PRIVATE)));
    userStore.setAccountData(account);
    userStore.setCurrentSite(site);
    AuthStore authStore = new AuthStore(new PreferenceAccessor(
        app.getSharedPreferences(InternalModule.AUTH_STORE, Context.MODE_PRIVATE)));
    authStore.setAccount(account);
    authStore.setCurrentSite(site);
  }

  private static <T extends Activity> T start(Intent intent, Class<T> type) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static <T extends Activity> T start(Class<T> type) {
    return start(new Intent(RuntimeEnvironment.getApplication(), type), type);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String nextScreen(Activity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void startupWithoutAnAccountOpensSignInAndCloses() {
    StartupActivity startup = start(StartupActivity.class);

    assertEquals(WelcomeActivity.class.getName(), nextScreen(startup));
    assertTrue(startup.isFinishing());
  }

  @Test
  public void overviewShowsTheSiteCardsAndDrawerWhoseEntriesOpenTheirScreens() {
    signIn();
    OverviewActivity overview = start(OverviewActivity.class);

    assertEquals("Bakery", text(overview, R.id.toolbar_title));
    assertEquals(View.VISIBLE, overview.findViewById(R.id.overviewRecyclerView).getVisibility());
    assertEquals("Ada Lovelace", text(overview, R.id.accountName));
    // Push settings are offered only once the site's settings include traffic alerts.
    assertEquals(View.GONE, overview.findViewById(R.id.drawerPush).getVisibility());

    overview.findViewById(R.id.accountHeader).performClick();
    assertEquals(SiteListActivity.class.getName(), nextScreen(overview));
  }

  @Test
  public void noPermissionViewGreetsTheUserAndOffersOtherSitesUnlessTheLayoutHidesThem() {
    signIn();
    OverviewActivity overview = start(OverviewActivity.class);
    ((OverviewListView) overview.findViewById(R.id.overviewRecyclerView).getParent()).renderNoPermission();

    View noPermission = overview.findViewById(R.id.noPermissionView);
    assertEquals(View.VISIBLE, noPermission.getVisibility());
    String body = ((TextView) noPermission.findViewById(R.id.no_permission_text)).getText().toString();
    assertTrue(body, body.contains("Ada Lovelace") && body.contains("ada@example.com"));
    assertEquals(View.VISIBLE, noPermission.findViewById(R.id.select_a_site_button).getVisibility());

    PushSettingsActivity push = start(PushSettingsActivity.class);
    View pushNoPermission = push.findViewById(R.id.detail_no_permission);
    assertEquals(View.GONE, pushNoPermission.findViewById(R.id.select_a_site_button).getVisibility());
    assertEquals(View.GONE, pushNoPermission.findViewById(R.id.log_out_button).getVisibility());
  }

  @Test
  public void otherScreensInflateAndBindTheirLayouts() {
    signIn();
    Context app = RuntimeEnvironment.getApplication();

    assertEquals(View.VISIBLE, start(SiteListActivity.class).findViewById(R.id.sitesRecyclerView).getVisibility());
    assertEquals(View.VISIBLE, start(ProductsActivity.class).findViewById(R.id.productsListRecyclerView).getVisibility());
    assertEquals(View.VISIBLE, start(PushSettingsActivity.class).findViewById(R.id.recyclerView).getVisibility());
    assertEquals("Bakery", text(start(
        SingleSitePushSettingsActivity.Companion.getStartIntent(app, "Bakery", "bakery"), SingleSitePushSettingsActivity.class),
        R.id.siteTitle));
    assertEquals(View.VISIBLE, start(TrafficAlertsPromoActivity.class).findViewById(R.id.enableButton).getVisibility());
    assertEquals(View.VISIBLE, start(AppFeedbackActivity.Companion.getStartIntent(app, R.string.feedback_from_menu), AppFeedbackActivity.class).findViewById(R.id.feedbackInput).getVisibility());
    assertEquals(View.VISIBLE, start(AnomalyFeedbackActivity.Companion.getStartIntent(app, true, 0L), AnomalyFeedbackActivity.class)
        .findViewById(R.id.feedbackSendButton).getVisibility());
    WelcomeActivity welcome = start(WelcomeActivity.class);
    assertEquals(View.VISIBLE, welcome.findViewById(R.id.onboardingView).getVisibility());
  }
}
