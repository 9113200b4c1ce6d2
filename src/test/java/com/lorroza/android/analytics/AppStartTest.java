/*
 * Robolectric tests that start the app as StandInApplication and check its start-up. One test
 * checks that the set-up ends with an AppManagementHelper among the activity lifecycle callbacks.
 * The other checks that StartupActivity finishes at once and forwards to Welcome, SiteList or
 * Overview, depending on what AuthStore holds. Both tests share the application instance
 * Robolectric creates, and tearDown closes app.standIn after each one.
 */
package com.lorroza.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AppStartTest {

    private final StandInApplication app = (StandInApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.standIn.close();
    }

    @Test
    public void applicationRunsItsWholeSetUp() {
        assertNotNull(app.getComponent());
        // registering app management is the last step of the set-up
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        boolean registered = false;
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            // The or-assignment keeps registered true once any callback matches, without stopping
            // the loop.
            registered |= callback instanceof AppManagementHelper;
        }
        assertTrue(registered);
    }

    @Test
    public void startupRoutesByTheStoredAccountAndSite() {
        // Nothing has been stored yet, so startup routes to the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), nextScreen());

        // The store writes to the preferences named by InternalModule.AUTH_STORE, and each later
        // routing sees only what was added since.
        AuthStore authStore = new AuthStore(new PreferenceAccessor(
                app.getSharedPreferences(InternalModule.AUTH_STORE, Context.MODE_PRIVATE)));
        // Gson fills only id and email and leaves the other fields null. An account without a
        // current site routes to the site list.
        authStore.setAccount(new Gson().fromJson("{\"id\":\"a1\",\"email\":\"ada@example.test\"}", MemberAccount.class));
        assertEquals(SiteListActivity.class.getName(), nextScreen());

        authStore.setCurrentSite(new Site("w1", "harbor-coffee", "Harbor Coffee", null, "http://harbor-coffee.example",
                0, 0, null, Collections.emptySet(), null, null, null, null));
        // With both an account and a current site stored, startup routes to the overview.
        assertEquals(OverviewActivity.class.getName(), nextScreen());
    }

    private String nextScreen() {
        // Each call builds a fresh StartupActivity through create, start and resume, so the route
        // reflects what the store holds at that moment.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertTrue(startup.isFinishing());
        // The component of the intent the activity started names the screen it routed to.
        return shadowOf(startup).getNextStartedActivity().getComponent().getClassName();
    }
}
