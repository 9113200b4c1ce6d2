/*
 * Supplies one activity to a Dagger graph under the activity scope. It binds the activity both as
 * itself and as a Context tagged with the ForActivity qualifier, and builds an ActionRouter and a
 * Params from it. The activity and context bindings both return the same stored object.
 */
package com.lorroza.android.analytics.ui.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.analytics.di.qualifier.ForActivity;
import com.lorroza.android.analytics.di.scope.ActivityScope;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    /**
     * Set once by the constructor and never reassigned here; three of the four providers read it.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }
    
    @Provides
    @ActivityScope
    public AppCompatActivity providesActivity() {
        return this.activity;
    }

    @Provides
    @ActivityScope
    @ForActivity
    public Context providesActivityContext() {
        return activity;
    }

    @Provides
    @ActivityScope
    ActionRouter provideActionRouter() {
        return new ActionRouter();
    }

    @Provides
    @ActivityScope
    public Params providesParams() {
        return new Params(activity);
    }
}
