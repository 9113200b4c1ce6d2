package com.lorroza.android.analytics.push;

import static com.lorroza.android.analytics.host.StandInApplication.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorroza.android.analytics.BuildConfig;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.StandInLogin;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.squarespaceapi.StandInHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import standin.backend.Backend;

/** The push jobs against the backend stand-in: the promo's registration and a new token, per-site alerts, a traffic-alert push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class PushJobsTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();
    private final Backend backend = app.standIn.backend;
    private String token;

    @Before
    public void signIn() throws Exception {
        token = StandInLogin.logIn(app);
    }

    @After
    public void tearDown() {
        app.standIn.close();
    }

    @Test
    public void thePromoRegistersAllSitesAndANewTokenUpdatesTheRegistration() throws Exception {
        Activity promo = Robolectric.buildActivity(TrafficAlertsPromoActivity.class).setup().get();
        promo.findViewById(R.id.enableButton).performClick();
        settle(() -> !backend.pushDevices().isEmpty());
        assertEquals(2, backend.pushDevices().get(0).websiteIds.size());

        // newToken stores the token where FirebaseInstanceId reads it and calls the listener's
        // onNewToken; the app should then update the first device's token in place.
        app.newToken("fresh-token");
        settle(() -> "fresh-token".equals(backend.pushDevices().get(0).token));

        Backend.PushDevice device = backend.pushDevices().get(0);
        // The registration carries the Firebase instance id as the device id and the build's
        // version name.
        assertEquals(FirebaseInstanceId.getInstance().getId(), device.deviceId);
        assertEquals(BuildConfig.VERSION_NAME, device.applicationVersion);
    }

    @Test
    public void switchingASitesAlertsRegistersAndUnregistersIt() throws Exception {
        // the drawer's notifications entry, shown for a site with alerts, lists the account's sites; a site opens
        // its own switch
        View entry = Robolectric.buildActivity(OverviewActivity.class).setup().get().findViewById(R.id.drawerPush);
        // The entry's visibility is set by background work, so the click waits until it is shown.
        settle(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        // A click only records the start on the application's shadow; app.started waits for that
        // intent and the test builds the activity from it.
        Activity sites = Robolectric.buildActivity(PushSettingsActivity.class,
                app.started(PushSettingsActivity.class.getName())).setup().get();
        RecyclerView list = sites.findViewById(R.id.recyclerView);
        // Waits until both sites' rows are laid out before looking for the one to open.
        settle(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getText returns a CharSequence, so contentEquals compares by characters.
            if ("Lantern Journal".contentEquals(((TextView) row.findViewById(R.id.siteTitle)).getText())) {
                row.performClick();
            }
        }
        Activity activity = Robolectric.buildActivity(SingleSitePushSettingsActivity.class,
                app.started(SingleSitePushSettingsActivity.class.getName())).setup().get();
        String lantern = siteId("lantern-journal");
        SwitchCompat toggle = activity.findViewById(R.id.pushSwitch);
        // Waits until the site's settings have loaded and the container is shown, so the switch
        // shows the site's real state rather than its default.
        settle(() -> activity.findViewById(R.id.anomalyDetectionContainer).isShown());
        assertFalse(toggle.isChecked());

        toggle.setChecked(true);
        // The isEmpty check comes first: get(0) on an empty list would throw, and settle passes a
        // RuntimeException on at once instead of retrying.
        settle(() -> !backend.pushDevices().isEmpty() && backend.pushDevices().get(0).websiteIds.contains(lantern));

        toggle.setChecked(false);
        // Turning the switch off keeps the device at index 0 but drops this site from its
        // websiteIds.
        settle(() -> !backend.pushDevices().get(0).websiteIds.contains(lantern));
    }

    @Test
    public void anAnomalyPushOpensTheTrafficDetailsOfItsSite() throws Exception {
        String lantern = siteId("lantern-journal");
        // The data of a high-visits anomaly message: the type, localisation keys and arguments,
        // the site, the granularity and the event time that must reach the details screen.
        Map<String, String> data = new HashMap<>();
        data.put("notificationType", "pushNotifications.visits.high.title.noDomain");
        data.put("title_loc_key", "pushNotifications.visits.high.title.noDomain");
        data.put("title_loc_args", "[]");
        data.put("body_loc_key", "pushNotifications.visits.high.body");
        data.put("body_loc_args", "[\"80%\"]");
        data.put("website_id", lantern);
        data.put("granularity", "DAILY");
        data.put("event_date_millis", "1552435200000");
        // The service is set up and handed the message directly, as FCM would deliver it.
        Robolectric.setupService(AnalyticsFcmListenerService.class)
                .onMessageReceived(new RemoteMessage.Builder("fcm").setData(data).build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Sending the notification's PendingIntent records the start on the application's shadow,
        // where the next started activity must be DeepLinkActivity.
        notification.contentIntent.send();
        Intent deepLink = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), deepLink.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, deepLink).setup().get();
        // The deep link switches the site and then starts its next activity; the test waits until
        // that start is recorded.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Reads the same preferences file the app's InternalModule names, to see which site the
        // deep link made current.
        AuthStore authStore = new AuthStore(new PreferenceAccessor(app.getSharedPreferences(InternalModule.AUTH_STORE, Context.MODE_PRIVATE)));
        assertEquals(lantern, authStore.getCurrentAuthId().getWebsiteId());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrafficOverviewDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The event time from the message reaches the details screen unchanged as its ANOMALY_DATE
        // extra.
        assertEquals(1552435200000L, details.getLongExtra(TrafficOverviewDetailsActivity.ANOMALY_DATE, 0));
    }

    /** The stand-in's id of the account's site with that identifier. */
    private String siteId(String identifier) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://oauth." + StandInHost.HOST + "/api/3/mobile/websites").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            for (JsonElement site : new Gson().fromJson(in, JsonObject.class).get("results").getAsJsonArray()) {
                if (identifier.equals(site.getAsJsonObject().get("identifier").getAsString())) {
                    return site.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        // A missing site fails the test with its identifier named.
        throw new AssertionError("no site " + identifier);
    }
}
