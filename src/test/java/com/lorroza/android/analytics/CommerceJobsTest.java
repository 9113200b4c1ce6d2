/*
 * Robolectric tests that log in through StandInLogin, open the overview and its details
 * activities, and compare what the views show with values fetched from the same backend with
 * StandInLogin.ask. Expected strings are formatted in Locale.US with digit grouping, so they match
 * the app's display only under that format. Each check hands settle a condition over the view
 * tree. Helpers find cards by view type, find views by exact text or id, and pick the top form or
 * button by engagements. The fixed qualifiers give every test the same screen size, so card layout
 * and scrolling behave the same each time.
 */
package com.lorroza.android.analytics;

import static com.lorroza.android.analytics.host.StandInApplication.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorroza.android.analytics.business.OverviewType;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.ProductsActivity;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The overview's commerce, funnel and search cards and their details screens run through the app against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class CommerceJobsTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
    /**
     * Set before each test and reused by standIn(), so expected values are read with the logged-in
     * account's token.
     */
    private String token;

    /** What a log-in leaves behind: the token the stand-in issued, the account and its site. */
    @Before
    public void loggedIn() throws Exception {
        // logIn returns the token issued for this run's account.
        token = StandInLogin.logIn(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.standIn.close();
    }

    @Test
    public void theSalesCardShowsTheRevenueOfThePeriod() throws Exception {
        RecyclerView cards = overview();
        JsonObject sales = standIn("/api/2/census/GetCommerceOverview?devices=200&mobileClient=true&maxPoints=31");
        // US dollars with grouping and two decimals, e.g. 12345.6 becomes "$12,345.60".
        String revenue = String.format(Locale.US, "$%,.2f", sales.getAsJsonObject("totals").get("revenue").getAsDouble());

        settle(() -> revenue.equals(text(card(cards, OverviewType.COMMERCE).findViewById(R.id.revenue_subcard), R.id.subcard_value)));
    }

    @Test
    public void theCartAndConversionCardsShowTheirTotals() throws Exception {
        RecyclerView cards = overview();
        JsonObject carts = standIn("/api/2/census/GetAbandonedCheckouts?granularity=2&devices=200");
        // The checkouts of the "total" step, grouped, e.g. 1234 becomes "1,234".
        String checkouts = String.format(Locale.US, "%,d", carts.getAsJsonObject("totals").getAsJsonObject("total").get("checkouts").getAsInt());
        JsonObject conversions = standIn("/api/2/census/conversions/overview?granularity=2&devices=200");

        settle(() -> checkouts.equals(text(card(cards, OverviewType.ABANDONED_CART), R.id.value1)));
        // The form and button cards show the highest engagements of a single form or button, not
        // the sum over all of them.
        settle(() -> most(conversions, "forms").equals(text(card(cards, OverviewType.FORM_CONVERSIONS), R.id.value)));
        settle(() -> most(conversions, "buttons").equals(text(card(cards, OverviewType.BUTTON_CONVERSIONS), R.id.value)));
    }

    @Test
    public void connectingSearchEndsWithTheKeywordsOnTheCard() throws Exception {
        RecyclerView cards = overview();
        // The connect button is shown only while search is not connected, so the test waits for it
        // before clicking.
        settle(() -> card(cards, OverviewType.GOOGLE_SEARCH).findViewById(R.id.connectButton).isShown());
        card(cards, OverviewType.GOOGLE_SEARCH).findViewById(R.id.connectButton).performClick();
        // The click started an intent, and app.started returns it, so the auth activity is built
        // with the same extras.
        ActivityController<GoogleSearchAuthActivity> auth = Robolectric.buildActivity(GoogleSearchAuthActivity.class,
                app.started(GoogleSearchAuthActivity.class.getName())).setup();

        // the browser opens the stand-in's consent page, which redirects to the app's completion URI
        HttpURLConnection consent = (HttpURLConnection) new URL(app.started(null).getDataString()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        consent.setInstanceFollowRedirects(false);
        assertEquals(302, consent.getResponseCode());
        // The redirect target reaches the running auth activity as a new VIEW intent.
        auth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(consent.getHeaderField("Location"))));

        // The card's label is expected to show the first keyword of the overview's array.
        String top = standIn("/api/2/census/googlesearch/overview?granularity=2&devices=200&limit=200")
                .getAsJsonArray("keywords").get(0).getAsJsonObject().get("keyword").getAsString();
        settle(() -> top.equals(text(card(cards, OverviewType.GOOGLE_SEARCH), R.id.label)));
    }

    @Test
    public void pickingAProductShowsThatProductsFunnel() throws Exception {
        // Clicking the filter starts ProductsActivity, which is then built from the intent that
        // click started.
        Activity details = Robolectric.buildActivity(PurchaseFunnelDetailsActivity.class).setup().get();
        details.findViewById(R.id.funnelViewFilterContainer).performClick();
        Activity products = Robolectric.buildActivity(ProductsActivity.class, app.started(ProductsActivity.class.getName())).setup().get();
        JsonObject giftCard = null;
        // The loop keeps the last product named "Gift Card". If there is none, giftCard stays null
        // and the next statement throws.
        for (JsonElement product : standIn("/api/2/commerce/products").getAsJsonArray("results")) {
            if (product.getAsJsonObject().get("name").getAsString().equals("Gift Card")) {
                giftCard = product.getAsJsonObject();
            }
        }
        // Visits of the funnel filtered by that product's id.
        String visits = String.format(Locale.US, "%,d", standIn("/api/2/census/GetPurchaseFunnel?devices=200&productId="
                + giftCard.get("id").getAsString()).getAsJsonObject("totals").get("visits").getAsInt());

        settle(() -> named(products.getWindow().getDecorView(), "Gift Card") != null);
        View row = named(products.getWindow().getDecorView(), "Gift Card");
        // The matching TextView is inside the row, so the loop climbs to the first clickable
        // ancestor and clicks that.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Advances the main looper's clock by 200 ms, so work posted with a delay after the click
        // runs as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The filter label changes at once to the product's name, while the funnel value waits for
        // the reload.
        assertEquals("Gift Card", text(details.getWindow().getDecorView(), R.id.funnelViewFilterText));
        settle(() -> visits.equals(text(details.findViewById(R.id.funnelView), R.id.value)));
    }

    @Test
    public void theSalesDetailsShowTheRevenueAndTheTopProducts() throws Exception {
        overview();
        JsonObject sales = standIn("/api/2/census/GetCommerceOverview?devices=200&mobileClient=true&maxPoints=31");
        String revenue = String.format(Locale.US, "$%,.2f", sales.getAsJsonObject("totals").get("revenue").getAsDouble());
        // The first entry of top.revenue.product, in response order: its key is the product name
        // and its value the revenue.
        Map.Entry<String, JsonElement> top = sales.getAsJsonObject("top").getAsJsonObject("revenue")
                .getAsJsonObject("product").entrySet().iterator().next();

        Activity details = Robolectric.buildActivity(CommerceOverviewDetailsActivity.class).setup().get();
        settle(() -> named(details.getWindow().getDecorView(), revenue) != null);
        Activity products = Robolectric.buildActivity(TopProductsDetailsActivity.class).setup().get();
        settle(() -> named(products.getWindow().getDecorView(), top.getKey()) != null);
        // The revenue sits in the value view beside the name, under the same parent.
        assertEquals(String.format(Locale.US, "$%,.2f", top.getValue().getAsDouble()),
                text((View) named(products.getWindow().getDecorView(), top.getKey()).getParent(), R.id.value));
    }

    @Test
    public void theCartDetailsShowTheCheckoutsAtEachStep() throws Exception {
        overview();
        JsonObject totals = standIn("/api/2/census/GetAbandonedCheckouts?granularity=2&devices=200").getAsJsonObject("totals");
        List<String> checkouts = new ArrayList<>();
        // The steps in display order. The list comparison below checks both order and count
        // against every value view on the screen.
        for (String step : new String[]{"total", "abandoned", "recoverable", "emailed", "recovered"}) {
            checkouts.add(String.format(Locale.US, "%,d", totals.getAsJsonObject(step).get("checkouts").getAsInt()));
        }

        Activity details = Robolectric.buildActivity(AbandonedCartDetailsActivity.class).setup().get();
        // A new list is passed on each evaluation, because texts appends to the list it is given.
        settle(() -> checkouts.equals(texts(details.getWindow().getDecorView(), R.id.value, new ArrayList<>())));
    }

    @Test
    public void theConversionDetailsShowTheSubmissionsAndClicksAndAFormsOwn() throws Exception {
        overview();
        JsonObject conversions = standIn("/api/2/census/conversions/overview?granularity=2&devices=200");
        JsonObject totals = conversions.getAsJsonObject("totals");

        Activity forms = Robolectric.buildActivity(FormConversionsDetailsActivity.class).setup().get();
        // The first tab shows the engagements of all forms together.
        settle(() -> total(totals, "formTotals").equals(text(forms.getWindow().getDecorView(), R.id.tabValue)));
        Activity buttons = Robolectric.buildActivity(ButtonConversionsDetailsActivity.class).setup().get();
        settle(() -> total(totals, "buttonTotals").equals(text(buttons.getWindow().getDecorView(), R.id.tabValue)));

        // the most submitted form's own details
        JsonObject top = top(conversions, "forms");
        // The intent comes from the activity's companion, with the id of the most engaged form.
        Activity form = Robolectric.buildActivity(ConversionsSingleDetailsActivity.class,
                ConversionsSingleDetailsActivity.Companion.getFormIntent(app, top.get("id").getAsString())).setup().get();
        settle(() -> named(form.getWindow().getDecorView(), most(conversions, "forms")) != null);
    }

    @Test
    public void aConnectedSiteWhoseSearchPropertyAwaitsVerificationShowsThatOnTheCard() throws Exception {
        StandInLogin.logIn(app, "lantern-journal", "Lantern Journal");
        // Connecting this site puts its search property in the state where the card shows awaiting
        // verification and hides the connect button.
        app.standIn.backend.connectSearch("lantern-journal");
        RecyclerView cards = overview();

        settle(() -> card(cards, OverviewType.GOOGLE_SEARCH).findViewById(R.id.cardAwaitingVerification).isShown());
        assertFalse(card(cards, OverviewType.GOOGLE_SEARCH).findViewById(R.id.connectButton).isShown());
    }

    @Test
    public void theSearchDetailsListTheKeywordsByClicks() throws Exception {
        // StandInLogin.SITE is the site of the default login. Connecting it first gives the
        // details keywords to list.
        app.standIn.backend.connectSearch(StandInLogin.SITE);
        overview();
        JsonObject keyword = standIn("/api/2/census/googlesearch/overview?granularity=2&devices=200&limit=200")
                .getAsJsonArray("keywords").get(0).getAsJsonObject();
        // The clicks of the first keyword, grouped, which the details show beside that keyword.
        String clicks = String.format(Locale.US, "%,d", keyword.getAsJsonObject("metrics").get("clicks").getAsInt());

        Activity details = Robolectric.buildActivity(GoogleSearchDetailsActivity.class).setup().get();
        settle(() -> named(details.getWindow().getDecorView(), keyword.get("keyword").getAsString()) != null);
        assertEquals(clicks, text((View) named(details.getWindow().getDecorView(), keyword.get("keyword").getAsString())
                .getParent(), R.id.value));
    }

    @Test
    public void aConversionRateUnderOnePercentGetsAnAxisOfItsOwnScale() throws Exception {
        // This site's conversion rate is expected to stay between 0 and 1%, as the assertions
        // below require.
        StandInLogin.logIn(app, "quiet-goods", "Quiet Goods");
        Activity overview = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        // singleton returns the relay held by that provider, so the test can watch the data the
        // app loads.
        CommerceOverviewRepositoryRelay sales = app.singleton("commerceOverviewRepositoryRelayProvider");
        DatePickerView picker = overview.findViewById(R.id.date_picker);
        picker.show();
        // Lets the picker lay out its pager before the page is switched to the month view.
        idle();
        ((ViewPager) picker.findViewById(R.id.datePickerViewPager)).setCurrentItem(TimePeriod.MONTH.ordinal(), false);
        idle();
        // The entry is found by the text of its string resource, then the loop climbs to the first
        // clickable ancestor.
        View lastMonth = named(picker.findViewById(R.id.datePickerMonthRecyclerView), app.getString(R.string.date_picker_last_month));
        while (!lastMonth.isClickable()) {
            lastMonth = (View) lastMonth.getParent();
        }
        lastMonth.performClick();
        // The selected start is read after the click, and the relay counts as reloaded once its
        // date range starts there.
        long start = app.<TimeHelper>singleton("timeHelperProvider").getSelectedStartLong();
        settle(() -> sales.getRelay().getValue() != null && sales.getRelay().getValue().getDataModel() != null
                && sales.getRelay().getValue().getDataModel().getDateRange().getStartDate() == start);

        Activity details = Robolectric.buildActivity(CommerceOverviewDetailsActivity.class).setup().get();
        // The conversion-event tab is found by a tag equal to the conv_event string.
        settle(() -> details.getWindow().getDecorView().findViewWithTag(app.getString(R.string.conv_event)) != null);
        details.getWindow().getDecorView().findViewWithTag(app.getString(R.string.conv_event)).performClick();
        ViewGroup axis = details.findViewById(R.id.y_label_view);
        // Labels ending in % show that the axis for the conversion event has been drawn.
        settle(() -> axis.getChildCount() > 0 && ((TextView) axis.getChildAt(0)).getText().toString().endsWith("%"));

        // the labels are laid in reverse: the first child is the top of the axis
        float max = ((LineChartParent) details.findViewById(R.id.chartWrapper)).getMaxY();
        // A set removes equal labels, so matching sizes means no two axis labels read the same.
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < axis.getChildCount(); i++) {
            labels.add(((TextView) axis.getChildAt(i)).getText().toString());
        }
        String top = ((TextView) axis.getChildAt(0)).getText().toString();
        // The maximum is a fraction, so below 0.01 means below 1%.
        assertTrue(max > 0 && max < 0.01f);
        // The top label in percent, turned into a fraction, must be at most ten times the maximum.
        // For example, a maximum of 0.004 allows a top label of up to 4%.
        assertTrue(top + " for a maximum of " + max, Float.parseFloat(top.replace("%", "")) / 100 <= 10 * max);
        assertEquals(axis.getChildCount(), labels.size());
    }

    // ------------------------------------------------------------------ helpers

    private RecyclerView overview() {
        RecyclerView cards = Robolectric.buildActivity(OverviewActivity.class).setup().get().findViewById(R.id.overviewRecyclerView);
        // Waits until the adapter holds more than two cards.
        settle(() -> cards.getAdapter().getItemCount() > 2);
        return cards;
    }

    /**
     * The card of that type, scrolled into view and laid out. The list settles first: a change of its items
     * laid out after the scroll would drop the position asked for.
     */
    private static View card(RecyclerView cards, OverviewType type) {
        idle();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // Cards are matched by adapter view type, which equals the OverviewType id.
            if (cards.getAdapter().getItemViewType(i) == type.getId()) {
                cards.scrollToPosition(i);
                // Measuring and laying out by hand at the current size creates the holder for the
                // scrolled position without waiting for a frame.
                cards.measure(View.MeasureSpec.makeMeasureSpec(cards.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cards.getHeight(), View.MeasureSpec.EXACTLY));
                cards.layout(cards.getLeft(), cards.getTop(), cards.getRight(), cards.getBottom());
                RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    throw new AssertionError("the " + type + " card is not laid out");
                }
                return holder.itemView;
            }
        }
        throw new AssertionError("no " + type + " card");
    }

    private static View named(View view, String text) {
        // Depth-first in child order, matching the whole text exactly. The first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition gives a view that is not a group no children
        // to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // A null parent, a missing view or a view that is not a TextView all give null, so an
        // equals check against it fails and settle keeps waiting.
        View view = parent == null ? null : parent.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The texts of the views with that id, in layout order. */
    private static List<String> texts(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** The engagements of all forms or buttons together, as the details' first tab shows them. */
    private static String total(JsonObject totals, String items) {
        // The engagements of the forms or buttons totals object, grouped.
        return String.format(Locale.US, "%,d", totals.getAsJsonObject(items).get("engagements").getAsInt());
    }

    /** The most engagements (submissions or clicks) of one form or button, as a card's top bar shows them. */
    private static String most(JsonObject conversions, String items) {
        return String.format(Locale.US, "%,d", engagements(top(conversions, items)));
    }

    /** The form or button with the most engagements. */
    private static JsonObject top(JsonObject conversions, String items) {
        JsonObject top = null;
        for (JsonElement item : conversions.getAsJsonArray(items)) {
            // The strict comparison keeps the earlier item on a tie. An empty array returns null.
            if (top == null || engagements(item) > engagements(top)) {
                top = item.getAsJsonObject();
            }
        }
        return top;
    }

    private static int engagements(JsonElement item) {
        return item.getAsJsonObject().getAsJsonObject("metrics").get("engagements").getAsInt();
    }

    /** What the stand-in computes for the site over the period the app shows. */
    private JsonObject standIn(String call) throws Exception {
        // Sends the call with the token from the test's log-in.
        return StandInLogin.ask(app, token, call);
    }

    private static void idle() {
        // Runs everything queued on the main looper now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
