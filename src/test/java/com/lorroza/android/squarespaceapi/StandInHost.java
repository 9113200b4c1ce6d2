package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.api.environments.EnvManager;
import com.lorroza.android.api.environments.Environment;

import java.io.Closeable;
import java.io.IOException;
import java.security.Security;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import standin.backend.Backend;

/**
 * Runs the backend stand-in in-process and points the API client library at it the way another
 * environment is chosen on a device: the library's own host setting (host_preferences, scheme
 * http), and the JVM's HTTP proxy so that every {@code <identifier>.<host>} reaches the stand-in; the
 * device's key store is there too (StandInKeyStore). Closing stops the stand-in and puts the proxy
 * properties and the providers back.
 */
public final class StandInHost implements Closeable {

    /** The host the setting names; the proxy takes every subdomain of it to the stand-in. */
    public static final String HOST = "standin.example";
    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts", "http.agent"};

    public final Backend backend;
    private final Map<String, String> saved = new LinkedHashMap<>();

    public StandInHost(Application application) throws IOException {
        backend = Backend.start(0);
        for (String name : PROPERTIES) {
            saved.put(name, System.getProperty(name));
        }
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("http.nonProxyHosts", "");
        // Android's runtime sets http.agent, which UserAgentInterceptor sends; a plain JVM does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; Android)");
        new EnvManager(application, Env.PRODUCTION).setEnvironment(new Env(Environment.CUSTOM.name(), "http", HOST));
        // A device has its key store, where the app's token store keeps its key.
        Security.addProvider(new StandInKeyStore());
    }

    /** A client factory built as ExternalModule.providesClient builds the app's (host before scheme). */
    public static ClientFactory clientFactory(Application application) {
        Environment environment = Environment.parseFromString("PRODUCTION");
        return ClientFactory.createClientFactory(application, "PRODUCTION", environment.getHost(),
                environment.getScheme(), "tests", new OkHttpClient.Builder().build(), e -> { }, event -> { },
                new HashMap<>());
    }

    @Override
    public void close() {
        backend.stop();
        Security.removeProvider(StandInKeyStore.NAME);
        for (Map.Entry<String, String> e : saved.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
    }
}
