package com.lorroza.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.analytics.host.StandInApplication;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.backend.Backend;

/** The operational jobs end to end: the running app against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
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
        await(() -> !stored().isEmpty() && stored().get(0).getRetryCount() == 1);
        assertTrue(backend.events().isEmpty());

        // the network drops and returns: the receiver loads the stored events at once
        connectivity(NetworkInfo.State.DISCONNECTED);
        connectivity(NetworkInfo.State.CONNECTED);
        await(() -> stored().isEmpty());
        List<String> names = new ArrayList<>();
        for (Backend.Event event : backend.events()) {
            names.add(event.event);
        }
        assertTrue(names.toString(), names.contains("mobile_open"));
        assertTrue(names.toString(), names.contains("mobile_screen"));
        assertEquals(names.toString(), 2, names.stream().filter("mobile_reachability"::equals).count());
    }

    @Test
    public void aBlockedVersionShowsTheBlockingUpgradeDialogWithItsStoreLink() throws Exception {
        backend.blockVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.app";
        storeApp.activityInfo.name = "store.app.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AlertDialog dialog = awaitDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.styled_notification_right_button).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(store.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void termsToReacceptShowTheBlockingDialogAndAcceptingPostsThem() throws Exception {
        ((AnalyticsApplication) app).clientDepot.registerAuthToken(backend.issueToken("ada@example.test"));
        backend.requireTermsReacceptance("ada@example.test");
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AlertDialog dialog = awaitDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.styled_notification_right_button).performClick();
        await(() -> !backend.termsPending("ada@example.test") && !dialog.isShowing());
    }

    private AlertDialog awaitDialog() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private List<Event> stored() throws Exception {
        Dao<Event, ?> dao = TrackingDatabaseHelper.getInstance(app).dao(Event.class);
        return dao.queryForAll();
    }

    private void connectivity(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, state);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
