package com.lorroza.android.analytics;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.lorroza.android.analytics.di.component.AnalyticsApplicationComponent;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.util.RxJavaErrorHandler;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;
import com.lorroza.android.tracker.TrackerFactory;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import javax.inject.Inject;

/**
 * The Analytics Application singleton.
 *
 * An instance of an Application is created when your app is created. Even if you don't even declare an
 * Application in the manifest.xml, a default one is still instantiated under the hood. The app lifecycle methods
 * onCreate() etc are called on the Application in addition to the regular app component lifecycle methods.
 * For a new app process, the Application is always created/initialised first before any other components (Activities
 * etc) are instantiated.
 *
 * All Application methods are invoked on the UI thread * lifecycle methods should delegate the setup logic or
 * to a relevant component get setup on a different thread to reduce load time.
 *
 * The Application instance lives as long as the application live. Its context, getApplicationContext(), can be
 * safely hold as a field of Singleton instances like repositories etc to survive the lifecycle of an
 * Activity and allow the instances to function correctly throughout the process. This should however be used with
 * caution. Storing Activities/Fragment context can easily result in memory leaks.
 */
public class AnalyticsApplication extends Application {
    private static final Logger LOG = new Logger(AnalyticsApplication.class);

    /**
     * 10 * 1000 = 10000, handed to Picasso's LruCache in initUi as the cache's maximum size.
     */
    private static final int IMAGE_CACHE_SIZE = 10 * 1000;
    private AnalyticsApplicationComponent analyticsApplicationComponent;

    @Inject TrackingClient trackingClient;
    @Inject MetaDataStore metaDataStore;
    @Inject DataStoreMigrator dataStoreMigrator;
    @Inject ClientFactory clientFactory;
    @Inject AppManagementHelper appManagementHelper;


    /**
     * Static utility method to simplify conversions between different Context classes, i.e. deriving an Application
     * instance from an Activity instance.
     *
     * @param context The context to convert from.
     * @return The analytics Application instance that this context is from.
     */
    public static AnalyticsApplication from(@NonNull Context context) {
        // Throws ClassCastException if the application context is not an AnalyticsApplication, for
        // example under a different Application class in tests.
        return (AnalyticsApplication) context.getApplicationContext();
    }

    @Override public void onCreate() {
        // Runs before super.onCreate() so an install missing required splits stops here, with no
        // DI, tracking or library setup done.
        if (isApplicationMissingVitalComponents()) {
            LOG.error("Application is missing vital components and cannot proceed startup.");
            return;
        }

        super.onCreate();

        RxJavaErrorHandler.initErrorHandler();

        // Library setups that are independent of the app context set up
        if (LeakCanary.isInAnalyzerProcess(this)) {

            // This process has been called by leakCanary to be run, no need to initialise the full application.
            return;
        }

        // All regular setup not handled by a third party library should be done afterwards.
        LeakCanary.install(this);

        // Initialize the dependency injection framework (Dagger)
        setComponent(ComponentBuilder.buildApplicationComponent(this));


        // Any exception from these steps is logged and swallowed so the process stays up. A
        // failure partway skips every later step, e.g. an IOException in initUi leaves migration,
        // tracking and registration undone.
        try {
            Logger.setQuiet(true);

            initUi();

            // Migrate old data store as quickly as possible, synchronously.
            dataStoreMigrator.migrate();

            // Reads the injected metaDataStore and trackingClient, so it must stay after
            // setComponent.
            initTracking();


            appManagementHelper.register();

        } catch (Exception ex) {
            // If we throw here, the app will go down.
            LOG.error("Initialization failed! " + ex.getMessage(), ex);
        }
    }

    /**
     * Explicitly set the component responsible for dependency injection within the application.
     *
     * @param component component responsible for dependency injection
     */
    public void setComponent(AnalyticsApplicationComponent component) {
        // Field is set before inject so getComponent() already returns it while injection runs.
        // The @Inject fields stay null until inject returns.
        analyticsApplicationComponent = component;
        component.inject(this);
    }

    private void initUi() throws IOException {
        LOG.info("Initializing UI...");
        Picasso.Builder builder = new Picasso.Builder(this);
        builder.memoryCache(new LruCache(IMAGE_CACHE_SIZE));
        Picasso.setSingletonInstance(builder.build());
    }

    /**
     * The installation id is read from ANDROID_ID only when none is stored, then persisted, so
     * later launches reuse the stored value. If ANDROID_ID is null, null is stored and the lookup
     * repeats on the next launch.
     */
    private void initTracking() {
        // set up tracking
        String installationId = metaDataStore.getInstallationId();
        if (installationId == null) {
            installationId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            metaDataStore.setInstallationId(installationId);
        }
        TrackerFactory.initialize(this, trackingClient, installationId, true);
    }

    /**
     * The instance of the component holding the dependency injected objects supporting the application.
     *
     * @return The instance of the dependency injection component
     */
    public AnalyticsApplicationComponent getComponent() {
        return analyticsApplicationComponent;
    }

    /**
     * @return `true` if the application is missing vital components otherwise `false`
     */
    private boolean isApplicationMissingVitalComponents() {
        // True means required splits are absent and the Play Core manager has disabled the app.
        // onCreate then returns at once.
        return MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits();
    }
}
