package com.lorroza.android.analytics.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.StandInHost;
import com.lorroza.android.tracker.TrackerFactory;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * The app as the launcher and the job tests start it: AnalyticsApplication, pointed at the server
 * stand-in before its own set-up reads the host setting.
 */
public class StandInApplication extends AnalyticsApplication {

    public StandInHost standIn;

    @Override
    public void onCreate() {
        // A restarted app finds the stand-in, the host setting and the device's apps where the last start left them.
        if (standIn == null) {
            try {
                standIn = new StandInHost(this);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The device has a browser for the web pages the app hands outside itself, and a store app
            // for its market: links.
            installOutsideApp("com.android.browser.BrowserActivity", "http", "https");
            installOutsideApp("com.android.vending.AssetBrowserActivity", "market");
        }
        // Each app start is a new process on a device; the tests start the app again in the same
        // JVM, where the leak watcher would still hold the previous start's instance.
        LeakCanaryInternals.installedRefWatcher = null;
        // Likewise the tracker, its database helper, the crash reporter's log listener and the image loader.
        Logger.setLogListener(null);
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(TrackerFactory.class, "instance", null);
        ReflectionHelpers.setStaticField(TrackingDatabaseHelper.class, "instance", null);
        // A device runs Firebase's init provider (declared in the manifest) before the app starts;
        // Robolectric creates no content provider until one is asked for. Firebase's apps and the
        // instance id's token store (its static "zzb") would still hold the previous start's context.
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(FirebaseInstanceId.class, "zzb", null);
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    private void installOutsideApp(String activity, String... schemes) {
        ComponentName component = new ComponentName(activity.substring(0, activity.lastIndexOf('.')), activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * What the push service does with a new token: Firebase's instance id store keeps it (where
     * FirebaseInstanceId.getToken reads it: "|T|sender|*", with this app version), then the app's
     * listener hears of it.
     */
    public void newToken(String token) throws JSONException, PackageManager.NameNotFoundException {
        String key = "|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*";
        String version = Integer.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        getSharedPreferences("com.google.android.gms.appid", MODE_PRIVATE).edit().putString(key, new JSONObject()
                .put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit();
        Robolectric.setupService(AnalyticsFcmListenerService.class).onNewToken(token);
    }

    /** The app's singleton that the Dagger component's provider field of that name gives. */
    @SuppressWarnings("unchecked")
    public <T> T singleton(String provider) {
        return ((Provider<T>) ReflectionHelpers.getField(getComponent(), provider)).get();
    }

    /** Waits for the app to start an activity of that class, or (null) one outside the app, and returns its intent. */
    public Intent started(String className) {
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent next;
            while ((next = shadowOf(this).getNextStartedActivity()) != null) {
                String name = next.getComponent() != null ? next.getComponent().getClassName() : null;
                if (className == null ? name == null : className.equals(name)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds (15 s at most). */
    public static void settle(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the app did not get there in time");
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new process of the app once ProcessPhoenix's restart activity (given) has ended this one: files,
     * preferences and the stand-in stay; the app's callbacks and receivers go and its set-up runs again.
     * Returns the intents the restart activity starts.
     */
    public List<Intent> restart(Intent phoenix) {
        ReflectionHelpers.<List<?>>getField(this, "mActivityLifecycleCallbacks").clear();
        shadowOf(this).clearRegisteredReceivers();
        onCreate();
        return phoenix.getParcelableArrayListExtra(ShadowProcessPhoenix.KEY_RESTART_INTENTS);
    }
}
