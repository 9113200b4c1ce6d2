/*
 * Dagger module that hands the one AnalyticsApplication given to its constructor to the dependency
 * graph and builds app-wide objects from it. The Context, application and Resources bindings all
 * return that application or read from it. AppManagementHelper receives it together with a
 * Retrofitter and an ApplicationInfo resolved from the graph. Bindings marked @Singleton are
 * created once per scoped component, while ApplicationInfo and DeviceInfo are unscoped, so each
 * injection builds a new object.
 */
package com.lorroza.android.analytics.di.module;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.di.qualifier.ForApplication;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final AnalyticsApplication application;

    public ApplicationModule(final AnalyticsApplication application) {
        this.application = application;
    }

    @ForApplication
    @Provides
    @Singleton
    @NonNull
    public Context provideApplicationContext() {
        return application;
    }

    @ForApplication
    @Provides
    @Singleton
    @NonNull
    public Resources provideResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    @NonNull
    public AnalyticsApplication providesApplication() {
        return application;
    }

    @Provides
    @NonNull
    public ApplicationInfo providesApplicationInfo() {
        // Whatever the ApplicationInfo constructor throws, checked or unchecked, leaves this
        // method as the same throwable rather than wrapped.
        try {
            return new ApplicationInfo(application);
        } catch (final Throwable exception) {
            // Writing throw before the call tells the compiler this branch ends; sneakyThrow
            // itself never returns normally.
            throw sneakyThrow(exception);
        }
    }

    @Provides
    @NonNull
    public DeviceInfo providesDeviceInfo() {
        return new DeviceInfo(null);
    }

    @Provides
    @Singleton
    static NotificationManagerCompat providesNotificationManagerCompat(@ForApplication final Context context) {
        return NotificationManagerCompat.from(context);
    }

    @Provides
    @Singleton
    static NotificationManager providesNotificationManager(@ForApplication final Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Retrofitter has no binding in this module, so the component has to obtain it elsewhere.
     */
    @Provides
    @Singleton
    public AppManagementHelper provideAppManagementHelper(Retrofitter retrofitter,
                                                          ApplicationInfo appInfo) {
        return new AppManagementHelper(application, retrofitter, appInfo);
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
