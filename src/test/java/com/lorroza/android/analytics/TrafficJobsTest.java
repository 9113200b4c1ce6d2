package com.lorroza.android.analytics;

import static com.lorroza.android.analytics.host.StandInApplication.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The traffic cards and their details screens run through the app against the backend stand-in:
 * each shows what the stand-in computes for the selected period.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class TrafficJobsTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
    /**
     * The token issued at login, reused by census so the test's own calls are made as the
     * logged-in user.
     */
    private String token;

    @Before
    public void loggedIn() throws Exception {
        token = StandInLogin.logIn(app);
    }

    @After
    public void tearDown() {
        app.standIn.close();
    }

    @Test
    public void trafficCardAndDetailsShowThePeriodsTotalsAnAnomalysFeedbackIsTrackedAndGranularityApplies() throws Exception {
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // An empty query asks with the default granularity.
        JsonObject totals = census("GetTrafficOverview", "").getAsJsonObject("totals");
        // Formats with US grouping, e.g. 12345 becomes "12,345", which is the text the test waits
        // for.
        String visits = number(totals.get("visits").getAsInt());
        awaitText(overview, visits);

        Activity details = Robolectric.buildActivity(TrafficOverviewDetailsActivity.class).setup().get();
        awaitText(details, number(totals.get("visitors").getAsInt()));
        awaitText(details, number(totals.get("views").getAsInt()));
        // Either anomaly label is accepted, and the first one found is clicked.
        tap(details, "Visits");
        View spike = awaitAny(details, "Traffic Drop", "Traffic Spike");
        click(spike);
        // The anomaly row must start the report screen. Its intent is then reused to build that
        // screen.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(AnomalyReportDetailsActivity.class.getName(), report.getComponent().getClassName());

        // the report's thumb opens the feedback form, whose answer reaches the stand-in as the tracker's event
        Activity screen = Robolectric.buildActivity(AnomalyReportDetailsActivity.class, report).setup().get();
        // Waits until the report's thumbsUp view exists before tapping it.
        settle(() -> screen.findViewById(R.id.thumbsUp) != null);
        screen.findViewById(R.id.thumbsUp).performClick();
        // The feedback screen is built from the intent the thumb click started.
        Activity feedback = Robolectric.buildActivity(AnomalyFeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TextView) feedback.findViewById(R.id.feedbackInput)).setText("holiday");
        feedback.findViewById(R.id.feedbackSendButton).performClick();
        // Each pass moves the main looper clock on 10 seconds so work scheduled for later can run.
        // It passes once a feedback event with isHelpful true and the typed comment reached the
        // backend.
        settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return app.standIn.backend.events().stream().anyMatch(e -> e.event.equals("mobile_anomaly_feedback")
                    && e.data.contains("\"isHelpful\":true") && e.data.contains("\"comments\":\"holiday\""));
        });

        // the granularity picked in the spinner's drop-down asks again and the chart follows: its last point is
        // the stand-in's last week
        ((Spinner) details.findViewById(R.id.granularitySpinner)).setSelection(1);
        JsonArray weeks = census("GetTrafficOverview", "&granularity=3").getAsJsonArray("series");
        // The chart's last point is expected to show the visits of the series' last element.
        awaitLastPoint(details, number(weeks.get(weeks.size() - 1).getAsJsonObject()
                .getAsJsonObject("values").get("visits").getAsInt()));
        // Lifts the finger that awaitLastPoint left down.
        touch(details.findViewById(R.id.lineViewParent), MotionEvent.ACTION_UP);
    }

    @Test
    public void anomalyReportShowsTheDaysChannels() throws Exception {
        // The selected period's start is used as the anomaly date, both for the census call and
        // the intent.
        long date = app.<TimeHelper>singleton("timeHelperProvider").getSelectedStartLong();
        JsonObject report = census("anomaly/details", "&date=" + date);
        // The report intent is built by hand with that timestamp and a negative anomaly.
        Intent intent = new Intent(app, AnomalyReportDetailsActivity.class)
                .putExtra("selectedAnomalyTimestamp", date).putExtra("selectedAnomalyIsPositive", false);
        Activity screen = Robolectric.buildActivity(AnomalyReportDetailsActivity.class, intent).setup().get();
        // The first listed change's name must appear on the screen.
        JsonObject first = report.getAsJsonArray("changes").get(0).getAsJsonObject();
        awaitText(screen, first.get("name").getAsString());
    }

    @Test
    public void deviceTypeSplitsThePeriodsVisits() throws Exception {
        int visits = census("GetTrafficOverview", "").getAsJsonObject("totals").get("visits").getAsInt();
        // The overview is opened and awaited before the details screen is built.
        awaitText(Robolectric.buildActivity(OverviewActivity.class).setup().get(), "Harbor Coffee Roasters");
        Activity details = Robolectric.buildActivity(DeviceTypeDetailsActivity.class).setup().get();
        awaitText(details, "Desktop");
        int sum = 0;
        for (String device : new String[]{"Desktop", "Mobile", "Tablet"}) {
            // Expects at least two visible views with the device name and takes the second. Its
            // parent's R.id.value holds the count.
            View row = find(details, device).get(1);
            // parse strips commas, e.g. "1,234" becomes 1234.
            sum += parse(((TextView) ((View) row.getParent()).findViewById(R.id.value)).getText().toString());
        }
        // The three device rows must add up exactly to the period's visits.
        assertEquals(visits, sum);
    }

    @Test
    public void trafficSourcesDrillFromChannelToItsDomains() throws Exception {
        // The keys are the domains. The first key is the text expected once Social is drilled
        // into.
        JsonObject social = census("GetTrafficSourceBreakdowns/Social", "&granularity=2");
        Activity details = tapSocialInTrafficSources();
        awaitText(details, social.keySet().iterator().next());
        // the drilldown's tabs total each selling metric from its own values
        float aov = 0;
        float rpv = 0;
        for (String domain : social.keySet()) {
            aov += social.getAsJsonObject(domain).get("aov").getAsFloat();
            rpv += social.getAsJsonObject(domain).get("rpv").getAsFloat();
        }
        View tabs = details.findViewById(R.id.tab_bar);
        // Scrolls the tab bar one width to the right before looking for the selling-metric tabs.
        tabs.scrollBy(tabs.getWidth(), 0);
        awaitText(details, MetricLabeler.Companion.getValueString(aov, AggregationMetric.AOV, "USD"));
        awaitText(details, MetricLabeler.Companion.getValueString(rpv, AggregationMetric.RPV, "USD"));
    }

    @Test
    public void trafficSourcesBackBeforeTheDomainsArriveLeavesTheChannelsDrillingIntoDomains() throws Exception {
        JsonObject social = census("GetTrafficSourceBreakdowns/Social", "&granularity=2");
        Activity details = tapSocialInTrafficSources();
        // Back is pressed right after the tap, before the domains arrive, and the channels must
        // come back.
        details.onBackPressed();
        awaitText(details, "Social");
        // Waits out the hold so the abandoned domains result has arrived before Social is tapped
        // again.
        outlastTheTransitionHold();
        tap(details, "Social");
        // The second tap must still drill into the domains.
        awaitText(details, social.keySet().iterator().next());
    }

    @Test
    public void geographyDrillsFromCountryToItsRegions() throws Exception {
        // The first country of the world view gives the locationId used to ask for its regions.
        JsonObject country = census("geo", "").getAsJsonArray("locations").get(0).getAsJsonObject();
        JsonArray regions = census("geo/" + country.get("locationId").getAsString(), "").getAsJsonArray("locations");
        String name = country.get("name").getAsString();
        Activity details = tapInGeography(name);
        awaitText(details, regions.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void geographyBackBeforeTheCountryArrivesLeavesTheWorldViewDrillingIntoCountries() throws Exception {
        JsonObject country = census("geo", "").getAsJsonArray("locations").get(0).getAsJsonObject();
        JsonArray regions = census("geo/" + country.get("locationId").getAsString(), "").getAsJsonArray("locations");
        String name = country.get("name").getAsString();
        Activity details = tapInGeography(name);
        details.onBackPressed();
        // The country name must be back on screen after back, before it is tapped again.
        awaitAny(details, name);
        outlastTheTransitionHold();
        tap(details, name);
        awaitText(details, regions.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void popularContentListsPagesByViewsAndARowOpensThePage() throws Exception {
        // The first summary is the page expected at the top of the list.
        JsonObject top = census("GetPopularContent", "").getAsJsonArray("summaries").get(0).getAsJsonObject();
        Activity details = Robolectric.buildActivity(PopularContentDetailsActivity.class).setup().get();
        awaitText(details, number(top.get("count").getAsInt()));
        tap(details, top.get("page").getAsString());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // The opened intent's data must end with that page's path.
        assertTrue(opened.getDataString(), opened.getDataString().endsWith(top.get("path").getAsString()));
    }

    @Test
    public void subscribersCardShowsThePeriodsTotalAndDetailsItsChart() throws Exception {
        int total = census("subscribers", "").getAsJsonObject("totals").get("subscribers").getAsInt();
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        awaitText(overview, "Harbor Coffee Roasters");
        ViewGroup cards = overview.findViewById(R.id.overviewRecyclerView);
        // Scrolls the card list down one height per pass until a visible view shows the total.
        settle(() -> {
            cards.scrollBy(0, cards.getHeight());
            return !find(overview, number(total)).isEmpty();
        });

        // a finger on the details' chart at its last day shows that day's count, the period's total, and holds
        // off pull-to-refresh until it lifts
        Activity details = Robolectric.buildActivity(SubscribersDetailsActivity.class).setup().get();
        // awaitLastPoint leaves the finger down on the chart.
        awaitLastPoint(details, number(total));
        View chart = details.findViewById(R.id.lineViewParent);
        View refresher = chart;
        // Climbs from the chart to its nearest SwipeRefreshLayout ancestor.
        while (!(refresher instanceof SwipeRefreshLayout)) {
            refresher = (View) refresher.getParent();
        }
        // With the finger down, pull-to-refresh must be disabled. After ACTION_UP it must be
        // enabled again.
        assertFalse(refresher.isEnabled());
        touch(chart, MotionEvent.ACTION_UP);
        assertTrue(refresher.isEnabled());
    }

    @Test
    public void activityLogPagesAsItScrollsAndARowOpensTheVisitorsVisits() throws Exception {
        JsonObject page = census("GetDetailedActivity", "");
        // The first hit's IP is both the first-page text to wait for and the row tapped at the
        // end.
        String ip = page.getAsJsonArray("hits").get(0).getAsJsonObject().get("ipAddress").getAsString();
        Activity log = Robolectric.buildActivity(ActivityLogDetailsActivity.class).setup().get();
        awaitText(log, ip);
        RecyclerView list = log.findViewById(R.id.activityLogRecyclerView);
        // The first page's item count. Scrolling one height per pass must push it above this,
        // showing a further page was loaded.
        int firstPage = list.getAdapter().getItemCount();
        settle(() -> {
            list.scrollBy(0, list.getHeight());
            return list.getAdapter().getItemCount() > firstPage;
        });

        // Scrolls back up by a thousand heights so the first row is laid out again before it is
        // tapped.
        list.scrollBy(0, -list.getHeight() * 1000);
        idle();
        tap(log, ip);
        // Compares the started component's class name; nextScreen gives null when nothing was
        // started.
        assertEquals(IpDetailsActivity.class.getName(), nextScreen());
        // The visitor screen is built without the started intent, and the IP must still show.
        Activity visitor = Robolectric.buildActivity(IpDetailsActivity.class).setup().get();
        awaitText(visitor, ip);
    }

    // ------------------------------------------------------------------ helpers

    /** The stand-in's answer for the app's selected period, asked as the app asks. */
    /** Lets an abandoned pull arrive: the details screens hold each result for their 500 ms transition. */
    private static void outlastTheTransitionHold() {
        // Waits 1500 ms of wall-clock time, three times the 500 ms hold. The looper clock is not
        // used because the wait is measured with System.currentTimeMillis.
        long held = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > held);
    }

    /** Opens the traffic sources details on the channels and taps Social. */
    private static Activity tapSocialInTrafficSources() {
        // The overview is awaited on the site title before the details screen is built.
        awaitText(Robolectric.buildActivity(OverviewActivity.class).setup().get(), "Harbor Coffee Roasters");
        Activity details = Robolectric.buildActivity(TrafficSourcesDetailsActivity.class).setup().get();
        awaitText(details, "Social");
        tap(details, "Social");
        return details;
    }

    /** Opens the geography details on the world view and taps the named location. */
    private static Activity tapInGeography(String name) {
        Activity details = Robolectric.buildActivity(GeographyOverviewDetailsActivity.class).setup().get();
        awaitAny(details, name);
        tap(details, name);
        return details;
    }

    private JsonObject census(String call, String query) throws Exception {
        // Always adds devices=200, so callers start their query with &. For example, census("geo",
        // "") asks "/api/2/census/geo?devices=200", and ask appends the period.
        return StandInLogin.ask(app, token, "/api/2/census/" + call + "?devices=200" + query);
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String number(int value) {
        return NumberFormat.getIntegerInstance(java.util.Locale.US).format(value);
    }

    private static int parse(String text) {
        return Integer.parseInt(text.replace(",", ""));
    }

    private static List<View> find(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    /**
     * Walks depth first and skips any view that is not VISIBLE together with everything under it.
     * A TextView matches only when its whole text equals text.
     */
    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static void awaitText(Activity activity, String text) {
        awaitAny(activity, text);
    }

    /**
     * Checks texts in the given order on each pass and returns the first view found for the first
     * text that matches. The one-element array carries that view out of the lambda.
     */
    private static View awaitAny(Activity activity, String... texts) {
        View[] seen = new View[1];
        settle(() -> {
            for (String text : texts) {
                List<View> found = find(activity, text);
                if (!found.isEmpty()) {
                    seen[0] = found.get(0);
                    return true;
                }
            }
            return false;
        });
        return seen[0];
    }

    /** Taps the first view so named that a tap reaches (it or a parent takes clicks), as a user would. */
    private static void tap(Activity activity, String text) {
        // Tries each match in tree order and idles after the first tap that a clickable view
        // accepts.
        for (View named : find(activity, text)) {
            if (click(named)) {
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap named " + text);
    }

    private static boolean click(View view) {
        // Climbs until a view is clickable or the parent is no longer a View. It returns false
        // when nothing on the way takes clicks, so tap moves on to the next match.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable() && view.performClick();
    }

    /** Puts a finger on the chart's last point until its bubble shows that value. */
    private static void awaitLastPoint(Activity details, String value) {
        View chart = details.findViewById(R.id.lineViewParent);
        TextView bubble = details.findViewById(R.id.chart_bubble_title);
        settle(() -> {
            touch(chart, MotionEvent.ACTION_DOWN);
            // The bubble must start with the value followed by " (", e.g. "1,234 (". Each pass
            // presses the finger down again.
            return bubble.getText().toString().startsWith(value + " (");
        });
    }

    /** A finger at the chart's right end, half way up. */
    private static void touch(View chart, int action) {
        long now = SystemClock.uptimeMillis();
        // x is the chart's width, i.e. its right edge, and y is half its height. The meta state is
        // 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, chart.getWidth(), chart.getHeight() / 2f, 0);
        chart.dispatchTouchEvent(event);
        // The event is recycled after dispatch, then the looper is idled so the chart's reaction
        // is applied.
        event.recycle();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
