/*
 * Root singleton Dagger graph built from four modules; it injects the application and the FCM
 * listener service and spawns activity graphs.
 */
package com.lorroza.android.analytics.di.component;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.external.module.ExternalModule;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService;
import com.lorroza.android.analytics.store.module.StoreModule;
import com.lorroza.android.analytics.ui.module.ActivityModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        ApplicationModule.class,
        InternalModule.class,
        StoreModule.class,
        ExternalModule.class
})
@Singleton
public interface AnalyticsApplicationComponent {

    void inject(AnalyticsApplication analyticsApplication);

    // Each call creates a new ActivityComponent around the given module, and every such child
    // shares this graph's singletons, which exist once per root component.
    ActivityComponent plus(ActivityModule activityModule);

    void inject(AnalyticsFcmListenerService analyticsFcmListenerService);
}
