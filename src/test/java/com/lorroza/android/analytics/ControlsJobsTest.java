/*
 * Drives OverviewActivity under Robolectric against the backend held by app.standIn, covering
 * token expiry, an offline refresh, log-out, a forbidden site, period selection and card order.
 * Before each test, loggedIn obtains a token through StandInLogin, and tearDown closes app.standIn
 * afterwards. Network work finishes off the main thread, so tests build the activity and then poll
 * with settle until relay values or view state change. Helpers fire the refresh listener by
 * reflection, press the confirm button of the latest dialog, and send the saved token straight to
 * the backend to see whether it is still accepted.
 */
package com.lorroza.android.analytics;

import static com.lorroza.android.analytics.host.StandInApplication.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.analytics.ui.adapters.OverviewAdapter;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.squarespaceapi.StandInHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The overview's controls run through the app against the backend stand-in: the period picker,
 * card order, the 403 and 401 answers and log-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class ControlsJobsTest {

    /**
     * Site identifier the no-permission test forbids on the backend; that test only sees its view
     * if this is the site the opened overview loads.
     */
    private static final String SITE = "harbor-coffee";

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
    /**
     * Bearer token issued at login; tests expire it on the backend or send it again after log-out
     * to check it was revoked.
     */
    private String token;

    /** What a log-in leaves behind: the token the stand-in issued, the account and its site. */
    @Before
    public void loggedIn() throws Exception {
        // Runs before every test, so each test opens OverviewActivity as a logged-in user with a
        // stored site.
        token = StandInLogin.logIn(app);
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the backend is closed before the next test logs
        // in again.
        app.standIn.close();
    }

    @Test
    public void anExpiredTokenLogsOutToTheWelcomeScreen() {
        // setup() takes the activity through create, start and resume, which starts the first data
        // load.
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // Drains the work posted by the first load before the token expires, so the expiry affects
        // the pull rather than the opening load.
        idle();
        app.standIn.backend.expireToken(token);
        // the user pulls the cards down
        pull(overview);

        app.started(WelcomeActivity.class.getName());
        // A new AuthStore over the same preferences file reads what the app wrote, so a null
        // account id shows the log-out was persisted.
        assertNull(new AuthStore(prefs(InternalModule.AUTH_STORE)).getCurrentAuthId().getAccountId());
    }

    @Test
    public void aRefreshThatFailsOfflineKeepsTheCardsCachedData() {
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // The relay is looked up by its provider's name, so the test reads the same instance the
        // cards observe.
        TrafficOverviewRepositoryRelay traffic = app.singleton("trafficOverviewRepositoryRelayProvider");
        // Waits until the first load has put a data model in the relay, so there is data for the
        // failed refresh to keep.
        settle(() -> traffic.getRelay().getValue() != null && traffic.getRelay().getValue().getDataModel() != null);
        // the device goes offline, then the user pulls the cards down
        app.standIn.backend.stop();
        pull(overview);

        settle(() -> traffic.getRelay().getValue().isFailed());
        // The failed state must still expose the earlier data through its cached data rather than
        // dropping it.
        assertNotNull(traffic.getRelay().getValue().getCachedData().getData());
    }

    @Test
    public void logOutRevokesTheTokenAndClearsTheStores() throws Exception {
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // The logout entry is clicked directly; the drawer does not have to be opened first for
        // performClick to run its listener.
        overview.findViewById(R.id.drawerLogout).performClick();
        confirm();

        app.started(WelcomeActivity.class.getName());
        assertNull(new AuthStore(prefs(InternalModule.AUTH_STORE)).getCurrentAuthId().getAccountId());
        // Log-out must clear the stored site as well as the account, or the next login would
        // reopen the old site.
        assertNull(new UserStore(prefs(InternalModule.USER_STORE)).getSiteIdentifier());
        // Revoking the token can finish after the welcome screen starts, so the test polls until
        // the backend answers 401 to the old token.
        settle(() -> status(token) == 401);
    }

    @Test
    public void aForbiddenSiteShowsTheNoPermissionViewWhoseActionsWork() {
        // Forbidden before the activity is built, so the very first load already meets the 403
        // answer.
        app.standIn.backend.forbidSite(SITE);
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        View noPermission = overview.findViewById(R.id.noPermissionView);
        settle(() -> noPermission.getVisibility() == View.VISIBLE);
        String greeting = ((TextView) noPermission.findViewById(R.id.no_permission_text)).getText().toString();
        // The message must carry both the account's name and email as the backend reports them;
        // the assertion message shows the text actually shown.
        assertTrue(greeting, greeting.contains("Ada Lovelace") && greeting.contains("ada@example.test"));

        // The same view's buttons are used in turn: site selection opens the site list, then
        // log-out still needs its confirmation dialog.
        noPermission.findViewById(R.id.select_a_site_button).performClick();
        app.started(SiteListActivity.class.getName());
        noPermission.findViewById(R.id.log_out_button).performClick();
        confirm();
        app.started(WelcomeActivity.class.getName());
    }

    @Test
    public void aNewPeriodReachesTheCardsRequests() {
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        TrafficOverviewRepositoryRelay traffic = app.singleton("trafficOverviewRepositoryRelayProvider");
        settle(() -> traffic.getRelay().getValue() != null && traffic.getRelay().getValue().getDataModel() != null);

        DatePickerView picker = overview.findViewById(R.id.date_picker);
        // The picker is shown and the looper drained so its pager and lists are laid out before
        // they are driven.
        picker.show();
        idle();
        ((ViewPager) picker.findViewById(R.id.datePickerViewPager)).setCurrentItem(TimePeriod.YEAR.ordinal(), false);
        // Drains again so the year page's RecyclerView has bound children before one is clicked.
        idle();
        RecyclerView years = picker.findViewById(R.id.datePickerYearRecyclerView);
        // Child index 1 is the second year row currently laid out, chosen so the selection differs
        // from the first row.
        years.getChildAt(1).findViewById(R.id.item_date_picker_container).performClick();

        TimeHelper time = app.singleton("timeHelperProvider");
        // The click updates TimeHelper synchronously, so the selected period is already YEAR
        // before any request returns.
        assertEquals(TimePeriod.YEAR, time.getSelectedTimePeriod());
        // Matching start dates prove the relay's latest data came from a request built with the
        // new period, not from the earlier load.
        settle(() -> {
            TrafficOverview data = traffic.getRelay().getValue().getDataModel();
            return data != null && data.getDateRange().getStartDate() == time.getSelectedStartLong();
        });
        // The end date is checked once the start date matches, confirming both ends of the range
        // reached the request.
        assertEquals(time.getSelectedEndLong(), traffic.getRelay().getValue().getDataModel().getDateRange().getEndDate());
    }

    @Test
    public void cardOrderIsKeptForTheSiteAcrossARestart() {
        // The controller is kept so the first activity can be taken through pause, stop and
        // destroy before the restart.
        ActivityController<OverviewActivity> first = Robolectric.buildActivity(OverviewActivity.class).setup();
        RecyclerView cards = first.get().findViewById(R.id.overviewRecyclerView);
        // More than two cards are needed so moving card 1 to position 0 produces a visible change
        // in order.
        settle(() -> cards.getAdapter().getItemCount() > 2);
        OverviewAdapter adapter = (OverviewAdapter) cards.getAdapter();
        // Remembers the type of the card at position 1; after the move and restart that type must
        // be first.
        int second = adapter.getItemViewType(1);
        // Calls the adapter's drag callback as a finished drag from position 1 to 0 would, which
        // is what stores the new order.
        adapter.onItemMove(holder(cards, 1), holder(cards, 0), 1, 0);
        first.pause().stop().destroy();
        // a new process: the app's set-up runs again and nothing it held in memory is left
        app.restart(new Intent());

        Activity again = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.overviewRecyclerView);
        settle(() -> shown.getAdapter().getItemCount() > 2);
        // Only the top card is compared, since the one move guarantees a new first card and says
        // nothing certain about the rest.
        assertEquals(second, shown.getAdapter().getItemViewType(0));
    }

    // ------------------------------------------------------------------ helpers

    private static void pull(Activity overview) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(
                overview.findViewById(R.id.overviewRecyclerView).getParent().getParent(), "mListener")).onRefresh();
    }

    private PreferenceAccessor prefs(String name) {
        // Wraps the named SharedPreferences file in the app's accessor so the real stores can read
        // it.
        return new PreferenceAccessor(app.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    private static void confirm() {
        // Drains the looper first so the confirmation dialog is shown before getLatestDialog is
        // read.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.styled_notification_right_button).performClick();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Drains the looper so layout has created holders; findViewHolderForAdapterPosition
        // returns null for a position not laid out.
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private int status(String bearer) throws Exception {
        // Queries the websites endpoint with only the bearer token; getResponseCode sends the
        // request and only the status is kept.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://oauth." + StandInHost.HOST
                        + "/api/3/mobile/websites?withPermissions=false").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + bearer);
        return connection.getResponseCode();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, which Robolectric otherwise leaves
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
