/*
 * Runs the login flow from WelcomeActivity through the WebView authorize step to SiteListActivity
 * and OverviewActivity, and checks a redirect with a forged state and a repeated launch intent.
 * Instead of a browser, authorize fetches the URL the app loaded into its WebView, reads the 302
 * Location and hands it back to the app's WebViewClient. Each next screen is taken from the queue
 * of started intents and built with start. Because network calls finish on other threads, await
 * alternates short sleeps with main-looper idling until a probe returns a value, failing after 200
 * rounds.
 */
package com.lorroza.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.model.AuthId;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The first job, from the welcome screen through the app's own login chain to the stand-in server and on to the
 * site list and the overview; activities are driven as the launcher drives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class LoginJobTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // @After runs even after a failure, so the backend is always closed before the next test.
        app.standIn.close();
    }

    @Test
    public void loginWithTwoSitesEndsOnTheSiteListThenOnTheOverviewOfTheSiteTapped() throws Exception {
        // Sets which account the authorize page signs in, which decides the sites listed
        // afterwards.
        app.standIn.backend.setSignInAccount("ada@example.test");
        WelcomeActivity welcome = start(new Intent(app, WelcomeActivity.class));
        WebView web = logIn(welcome);
        // The authorize page signs in and redirects with the code and the state it was given.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, authorize(web)));

        // The started intent is built into a real activity, since the site list must load and be
        // tapped.
        Activity sites = start(awaitNextScreen());
        assertEquals(SiteListActivity.class, sites.getClass());
        // Only ADMIN/REPORTING sites that are neither expired nor removed are listed.
        assertEquals(List.of("Harbor Coffee Roasters", "Lantern Journal"), await(() -> texts(sites, R.id.siteTitle), 2));
        // tap finds the row by its visible title and clicks its clickable ancestor.
        tap(sites, "Lantern Journal");

        // The overview is only checked as the next started screen; it is not built here.
        assertEquals(OverviewActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        AuthId stored = authStore().getCurrentAuthId();
        // The stored identifier must be the tapped site's, not the first one listed.
        assertEquals("lantern-journal", stored.getIdentifier());
        assertTrue(stored.getAccountId() != null);
    }

    @Test
    public void aRedirectWhoseStateDoesNotMatchIsRefused() throws Exception {
        WelcomeActivity welcome = start(new Intent(app, WelcomeActivity.class));
        WebView web = logIn(welcome);
        // Only the state value is replaced, so the code and the rest of the redirect stay valid.
        String forged = authorize(web).replaceAll("state=[^&]*", "state=forged");

        // The client still claims the redirect URL; the refusal must happen in the handling that
        // follows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, forged));
        // Twenty rounds give about half a second of sleeping plus idling for the failing exchange
        // to finish.
        settle(20);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
        assertNull(authStore().getCurrentAuthId().getAccountId());
        // The user is told, as the code tells any login failure.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(List.of("Unable to load"), texts(alert.getWindow().getDecorView(), R.id.styled_notification_title));
    }

    @Test
    public void aPlainNewIntentShowsNoSpinnerOverTheWelcomeScreen() throws Exception {
        // The launcher brings the open (singleTask) welcome screen back with no link to hand over.
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class, new Intent(app, WelcomeActivity.class)).setup();
        // The intent carries no data, as when the launcher reopens the existing welcome screen.
        controller.newIntent(new Intent(app, WelcomeActivity.class));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever created or the latest one has been dismissed.
        assertTrue("a spinner is left over the welcome screen", latest == null || !latest.isShowing());
    }

    // ------------------------------------------------------------------ driving the app

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name; the unchecked cast lets callers assign
        // it to the activity type they expect.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private WebView logIn(WelcomeActivity welcome) {
        // Drains the looper after the click so the WebView has been given the authorize URL before
        // it is returned.
        welcome.findViewById(R.id.welcomeViewLoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return welcome.findViewById(R.id.loginView);
    }

    /** Plays the WebView: loads the authorize page the app gave it and returns where it redirects. */
    private static String authorize(WebView web) throws Exception {
        // getLastLoadedUrl is the authorize URL the app put into its WebView, so the request uses
        // exactly the app's parameters.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable instead of
        // the connection fetching the target.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private Intent awaitNextScreen() throws InterruptedException {
        // The size argument only matters for lists, so 1 here is never checked against the intent.
        return await(() -> shadowOf(app).getNextStartedActivity(), 1);
    }

    private interface Probe<T> {
        T get();
    }

    /** Lets the main looper and background work run until the probe gives a value (a list: of the given size). */
    private static <T> T await(Probe<T> probe, int size) throws InterruptedException {
        // 200 rounds of at least 25 ms each allow about five seconds before the wait fails.
        for (int i = 0; i < 200; i++) {
            settle(1);
            T value = probe.get();
            // A null keeps waiting; a list must have exactly the given size, so with size 2 a list
            // holding one title waits for the second.
            if (value != null && (!(value instanceof List) || ((List<?>) value).size() == size)) {
                return value;
            }
        }
        throw new AssertionError("the app did not get there");
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // The sleep gives background threads time to post their results before the looper is
            // drained.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AuthStore authStore() {
        return new AuthStore(new PreferenceAccessor(RuntimeEnvironment.getApplication()
                .getSharedPreferences(InternalModule.AUTH_STORE, Context.MODE_PRIVATE)));
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, view -> {
            if (view.getId() == id) {
                // Every view with the id is assumed to be a TextView; any other view type would
                // fail the cast.
                texts.add(((TextView) view).getText().toString());
            }
        });
        return texts;
    }

    private static void tap(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), view -> {
            // contentEquals compares against the CharSequence as shown, which may be styled text
            // rather than a String.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                found.add(view);
            }
        });
        // The first match in depth-first order is used; with no match, get(0) throws.
        View view = found.get(0);
        // Climbs from the text to the first clickable ancestor, such as a list row whose listener
        // handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private interface Visitor {
        void visit(View view);
    }

    private static void collect(View view, Visitor visitor) {
        // Visits the view before its children, giving a depth-first pre-order walk of the whole
        // hierarchy.
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), visitor);
            }
        }
    }
}
