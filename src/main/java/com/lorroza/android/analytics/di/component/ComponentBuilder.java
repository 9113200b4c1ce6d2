/*
 * Static helpers that build the three graph levels in order: the root from the application, an
 * activity graph from the root the application returns, and a view graph from an activity graph.
 */
package com.lorroza.android.analytics.di.component;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.ui.module.ActivityModule;

public class ComponentBuilder {

    public static AnalyticsApplicationComponent buildApplicationComponent(AnalyticsApplication analyticsApplication) {
        // Only ApplicationModule is handed to the generated builder; Dagger constructs the other
        // modules itself, so they must not need constructor arguments.
        return DaggerAnalyticsApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(analyticsApplication))
                .build();
    }

    public static ActivityComponent buildActivityComponent(AppCompatActivity activity, AnalyticsApplication analyticsApplication) {
        return analyticsApplication
                .getComponent()
                .plus(new ActivityModule(activity));
    }

    public static ViewComponent buildViewComponent(ActivityComponent activity) {
        return activity
                .plus();
    }

    public static ViewComponent buildViewComponent(View view, ActivityComponent activity) {
        return activity
                .plus();
    }
}
