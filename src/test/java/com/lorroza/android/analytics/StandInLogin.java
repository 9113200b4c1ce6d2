package com.lorroza.android.analytics;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.host.StandInApplication;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.squarespaceapi.StandInHost;
import com.lorroza.android.squarespaceapi.model.MemberAccount;
import com.lorroza.android.squarespaceapi.model.Site;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/** What a log-in leaves behind for the job tests: the token the stand-in issued, the account and its site. */
public final class StandInLogin {

    /**
     * The default identifier for logIn and also the host label ask uses, so ask only reaches this
     * site.
     */
    public static final String SITE = "harbor-coffee";

    private StandInLogin() {
    }

    /** Logs ada@example.test in on site harbor-coffee; returns the token. */
    public static String logIn(StandInApplication app) throws Exception {
        return logIn(app, SITE, "Harbor Coffee Roasters");
    }

    /** Logs ada@example.test in on that site of hers; returns the token. */
    public static String logIn(StandInApplication app, String identifier, String title) throws Exception {
        String token = app.standIn.backend.issueToken("ada@example.test");
        ((AnalyticsApplication) app).clientFactory.registerAuthToken(token);
        // The account is parsed from a JSON literal with Gson instead of being constructed.
        MemberAccount account = new Gson().fromJson(
                "{\"id\":\"a1\",\"displayName\":\"Ada Lovelace\",\"email\":\"ada@example.test\"}", MemberAccount.class);
        Site site = new Site("w1", identifier, title, null, "http://" + identifier + ".example", 0, 0, null,
                Collections.emptySet(), null, null, null, null);
        // Each store wraps its own SharedPreferences file, named by an InternalModule constant,
        // and both get the same account and site.
        UserStore userStore = new UserStore(prefs(app, InternalModule.USER_STORE));
        userStore.setAccountData(account);
        userStore.setCurrentSite(site);
        AuthStore authStore = new AuthStore(prefs(app, InternalModule.AUTH_STORE));
        authStore.setAccount(account);
        authStore.setCurrentSite(site);
        return token;
    }

    /** The stand-in's answer to a call on site harbor-coffee over the period the app has selected, asked with that token. */
    public static JsonObject ask(StandInApplication app, String token, String call) throws Exception {
        TimeHelper time = app.singleton("timeHelperProvider");
        // Uses & when the call already has a query, otherwise ?. For example,
        // "/api/2/census/geo?devices=200" gets "&startDate=…&endDate=…" appended.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + SITE + "." + StandInHost.HOST + call
                + (call.contains("?") ? "&" : "?") + "startDate=" + time.getSelectedStartLong() + "&endDate="
                + time.getSelectedEndLong()).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // Any status other than 200 fails the test with the call and the status code.
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(call + " answered " + connection.getResponseCode());
        }
        // The body is read as UTF-8 and parsed as one JSON object. try-with-resources closes the
        // reader.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static PreferenceAccessor prefs(Context app, String name) {
        return new PreferenceAccessor(app.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
