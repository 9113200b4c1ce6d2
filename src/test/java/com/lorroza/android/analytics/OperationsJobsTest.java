package com.lorroza.android.analytics;

import static com.lorroza.android.analytics.host.StandInApplication.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.j256.ormlite.dao.Dao;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lorroza.android.analytics.host.ShadowProcessPhoenix;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.lorroza.android.tracker.model.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.Backend;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;

/** The operational jobs end to end: the running app against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, shadows = ShadowProcessPhoenix.class)
public class OperationsJobsTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
    private final Backend backend = app.standIn.backend;

    @After
    public void tearDown() {
        app.standIn.close();
    }

    @Test
    public void trackedEventsReachTheEventsEndpointAfterAFailedBatchIsRetried() throws Exception {
        backend.failEvents(1);
        Robolectric.buildActivity(StartupActivity.class).setup();

        // the scheduler's first load sends the stored batch, which the stand-in refuses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Waits until the stored table has a first row with retry count 1. That shows the refused
        // send was counted against the stored event, not dropped.
        settle(() -> !stored().isEmpty() && stored().get(0).getRetryCount() == 1);
        // The refused batch must not have been recorded by the backend.
        assertTrue(backend.events().isEmpty());

        // the network drops and returns: the receiver loads the stored events at once
        connectivity(NetworkInfo.State.DISCONNECTED);
        connectivity(NetworkInfo.State.CONNECTED);
        // An empty table means the retried upload was accepted and the rows were removed.
        settle(() -> stored().isEmpty());
        List<String> names = new ArrayList<>();
        for (Backend.Event event : backend.events()) {
            names.add(event.event);
        }
        assertTrue(names.toString(), names.contains("mobile_open"));
        assertTrue(names.toString(), names.contains("mobile_screen"));
        // Exactly two reachability events are expected, matching the two connectivity broadcasts
        // sent above.
        assertEquals(names.toString(), 2, names.stream().filter("mobile_reachability"::equals).count());
    }

    @Test
    public void aBlockedVersionShowsTheBlockingUpgradeDialogWithItsStoreLink() throws Exception {
        // Blocks exactly the versionName the installed package reports, so the app's own version
        // is the blocked one.
        backend.blockVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        // Built only so its data URI can be compared with what the dialog's right button starts.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AlertDialog dialog = awaitDialog();
        // The dialog must not be cancelable, so it cannot be dismissed without acting on it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.styled_notification_right_button).performClick();
        // Waits until the click has started something. Only the data URI is compared, not the
        // target component.
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(store.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void termsToReacceptShowTheBlockingDialogAndAcceptingPostsThem() throws Exception {
        StandInLogin.logIn(app);
        backend.requireTermsReacceptance("ada@example.test");
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AlertDialog dialog = awaitDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.styled_notification_right_button).performClick();
        // Passes only once the backend has no pending terms for the user and the dialog is closed,
        // so accepting both posted the acceptance and dismissed the dialog.
        settle(() -> !backend.termsPending("ada@example.test") && !dialog.isShowing());
    }

    @Test
    public void aCustomUrlFromTheDebugMenuMovesTheAppsRequestsOnceTheAppRestarts() throws Exception {
        // Sets FLAG_DEBUGGABLE on the running app's ApplicationInfo before the welcome screen is
        // built.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // A CopyOnWriteArrayList lets the selector add hosts from whichever thread opens a
        // connection while settle reads the list on the test thread.
        List<String> hosts = new CopyOnWriteArrayList<>();
        // The device selector is kept so the wrapper can delegate to it and the finally block can
        // put it back.
        ProxySelector device = ProxySelector.getDefault();
        // The wrapper only records each URI's host. The proxy choice and failure reports are
        // passed to the device selector, so connections behave as before.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                hosts.add(uri.getHost());
                return device.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                device.connectFailed(uri, address, e);
            }
        });
        try {
            View debug = Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.welcomeViewDebugButton);
            for (int tap = 0; tap < 8; tap++) {
                debug.performClick();
            }
            // a host without a protocol is refused, and the app stays
            setCustomUrl("elsewhere.example");
            // The expected toast text is read from the app's resources, so the check follows the
            // app's own string.
            assertEquals(app.getString(R.string.internaltools_malformed_url_error), ShadowToast.getTextOfLatestToast());
            // No started activity means the bad URL did not trigger a restart.
            assertNull(shadowOf(app).getNextStartedActivity());

            // One more tap brings the menu back for the second attempt.
            debug.performClick();
            setCustomUrl("http://elsewhere.example");
            Intent phoenix = shadowOf(app).getNextStartedActivity();
            // A valid URL starts the ProcessPhoenix restart activity instead of showing a toast.
            assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());
            // app.restart turns the phoenix intent into the launch intents. Each one is built as a
            // StartupActivity to stand in for the restarted app.
            for (Intent next : app.restart(phoenix)) {
                Robolectric.buildActivity(StartupActivity.class, next).setup();
            }
            // Passes once a request went to the oauth subdomain of the custom host, as recorded by
            // the selector.
            settle(() -> hosts.contains("oauth.elsewhere.example"));
        } finally {
            // Restores the device selector even when an assertion failed, so later tests are not
            // recorded.
            ProxySelector.setDefault(device);
        }
    }

    @Test
    public void anAdminTokenTypedInTheDebugMenuLogsInAndGoesOnToTheSites() throws Exception {
        View debug = Robolectric.buildActivity(WelcomeActivity.class).setup().get().findViewById(R.id.welcomeViewDebugButton);
        for (int tap = 0; tap < 8; tap++) {
            debug.performClick();
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling lets the dialog opened by the neutral button show before it is fetched as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // This is an androidx AlertDialog, unlike the framework AlertDialog that awaitDialog waits
        // for.
        androidx.appcompat.app.AlertDialog admin = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) admin.findViewById(R.id.config_edit_text)).setText(backend.issueToken("ada@example.test"));
        admin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A valid admin token leads straight to the site list.
        assertEquals(SiteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sentFeedbackCreatesAHelpDeskRequestWithItsTagsAndOption() throws Exception {
        StandInLogin.logIn(app);
        // The start intent carries R.string.feedback_from_menu. The test expects it to show up
        // below as the custom field value "menu".
        AppFeedbackActivity activity = Robolectric.buildActivity(AppFeedbackActivity.class,
                AppFeedbackActivity.Companion.getStartIntent(app, R.string.feedback_from_menu)).setup().get();
        View send = activity.findViewById(R.id.feedbackSendButton);
        // Send starts disabled while the input is empty.
        assertFalse(send.isEnabled());

        ((EditText) activity.findViewById(R.id.feedbackInput)).setText("The traffic card is great");
        send.performClick();
        RequestProvider requests = Support.INSTANCE.provider().requestProvider();
        // Waits until the list has requests and the newest one's description is the typed text.
        settle(() -> !requests.getRequests().isEmpty()
                && "The traffic card is great".equals(last(requests).getDescription()));
        Request request = last(requests);
        // The tag is compared against BuildConfig, so it follows the build's configured value.
        assertTrue(request.getTags().toString(), request.getTags().contains(BuildConfig.ZENDESK_FEEDBACK_TAG));
        // The custom field is matched by its id together with the value "menu".
        assertTrue(request.getCustomFields().toString(), request.getCustomFields().stream()
                .anyMatch(field -> field.getId() == 360017041671L && "menu".equals(field.getValue())));
    }

    /**
     * Picks an entry in the latest dialog's list, types url into the dialog that opens, and
     * confirms. Idling at the end puts the toast or restart intent in place before the caller
     * asserts.
     */
    private void setCustomUrl(String url) {
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Passes position 4 and id 4 with no view, which picks the fifth entry.
        picker.getListView().performItemClick(null, 4, 4);
        androidx.appcompat.app.AlertDialog custom = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.hostname_edit_text)).setText(url);
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Callers check that the list is not empty first, since an empty list would make this get(-1).
     */
    private static Request last(RequestProvider requests) {
        return requests.getRequests().get(requests.getRequests().size() - 1);
    }

    /**
     * Waits for a framework AlertDialog that is showing. androidx dialogs fail the instanceof
     * check and are not matched.
     */
    private AlertDialog awaitDialog() throws Exception {
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads every Event row through the tracker's ORMLite DAO, which gives the events still
     * waiting to be sent.
     */
    private List<Event> stored() throws Exception {
        Dao<Event, ?> dao = TrackingDatabaseHelper.getInstance(app).dao(Event.class);
        return dao.queryForAll();
    }

    /**
     * Builds a Wi-Fi NetworkInfo in the given state and broadcasts CONNECTIVITY_ACTION with it as
     * the extra. Idling afterwards lets registered receivers run before the test goes on.
     */
    private void connectivity(NetworkInfo.State state) {
        // The detailed state mirrors the coarse one. Any state other than CONNECTED becomes
        // DISCONNECTED.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
