package com.lorroza.android.analytics.external.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.external.CommerceOverviewDeserializer;
import com.lorroza.android.analytics.external.CommerceRankListDeserializer;
import com.lorroza.android.analytics.external.CommerceTopsDeserializer;
import com.lorroza.android.analytics.external.RemoteProductSerializer;
import com.lorroza.android.analytics.external.TrafficChannelsDeserializer;
import com.lorroza.android.analytics.external.TrafficComparisonDeserializer;
import com.lorroza.android.analytics.external.TrafficSourcesDeserializer;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.model.traffic.TrafficComparison;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.util.AndroidUtils;
import com.lorroza.android.api.environments.Environment;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.pushmessaging.api.PushRegistrationClient;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.inventory.MoneyTypeAdapter;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;
import com.lorroza.android.squarespaceapi.inventory.RemoteProductDeserializer;
import com.lorroza.android.squarespaceapi.inventory.model.Money;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;
import com.lorroza.android.tracker.NetworkTracker;

import dagger.Provides;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import okreplay.OkReplayInterceptor;

/**
 * Dagger bindings for the network layer: Gson, custom type adapters, the HTTP client, the
 * ClientFactory and the API clients built from its Retrofitter. Every binding here is a singleton.
 */
@dagger.Module
public abstract class ExternalModule {
    /**
     * Static, so code outside the graph can reach the same instance. providesOkRelayInterceptor
     * returns this field, so injected and static access share one object.
     */
    public static OkReplayInterceptor okReplayInterceptor = new OkReplayInterceptor();

    /**
     * The client factory already holds the authentication client; this binding only exposes it for
     * injection.
     */
    @Provides
    @Singleton
    static AuthenticationClient providesAuthClient(ClientFactory clientFactory) {
        return clientFactory.getAuthenticationClient();
    }

    @Provides @Singleton
    static OkReplayInterceptor providesOkRelayInterceptor() {
        return okReplayInterceptor;
    }

    @Provides @Singleton
    static AnalyticsClient providesAnalyticsClient(Retrofitter retrofitter) {
        return new AnalyticsClient(retrofitter);
    }

    @Provides @Singleton
    static ProductsClient providesProductsClient(Retrofitter retrofitter) {
        return new ProductsClient(retrofitter);
    }

    @Provides @Singleton
    static TrackingClient providesTrackingClient(Retrofitter retrofitter) {
        return new TrackingClient(retrofitter);
    }

    /**
     * Unlike the other clients, the Retrofitter is first wrapped in a SquarespaceClient.
     */
    @Provides @Singleton
    static PushRegistrationClient providesPushRegistrationClient(Retrofitter retrofitter){
        return new PushRegistrationClient(new SquarespaceClient(retrofitter));
    }

    /**
     * Type-to-adapter map handed to ClientFactory. A later put for the same key replaces an earlier
     * one. Money is put after buildTypeAdapters(), so this MoneyTypeAdapter replaces any Money
     * entry from that map.
     */
    @Provides @Named("CustomTypeAdapters") @Singleton
    static Map<Type, Object> providesCustomTypeAdapters(Gson gson) {
        Map<Type, Object> result = new HashMap<>();
        result.put(TrafficSources.class, new TrafficSourcesDeserializer());
        // Only this adapter receives the injected Gson.
        result.put(CommerceOverview.class, new CommerceOverviewDeserializer(gson));
        result.put(CommerceRankList.class, new CommerceRankListDeserializer());
        result.put(TrafficChannels.class, new TrafficChannelsDeserializer());
        result.put(CommerceTops.class, new CommerceTopsDeserializer());
        result.put(TrafficComparison.class, new TrafficComparisonDeserializer());
        result.putAll(ProductsClient.buildTypeAdapters());
        result.put(Money.class, new MoneyTypeAdapter());
        return result;
    }

    /**
     * Inject our client factory, built for the production environment.
     *
     * @param app Our application
     * @param customTypeAdapters The map of custom type adapters built in {@link #providesCustomTypeAdapters(Gson)}
     * @param httpClient The OkHttpClient configured in {@link #providesHttpClient(OkReplayInterceptor)}
     * @return {@link ClientFactory} used to create service specific clients
     */
    @Provides @Singleton
    static ClientFactory providesClient(AnalyticsApplication app,
                                      @Named("CustomTypeAdapters") Map<Type, Object> customTypeAdapters,
                                      OkHttpClient httpClient) {


        final Logger logger = new Logger(ExternalModule.class);

        String userAgent = AndroidUtils.getAppHeader(app);
        // The environment is fixed to production. The same "PRODUCTION" name is passed to
        // createClientFactory next to the parsed host and scheme, so keep the two in step.
        final Environment environment = Environment.parseFromString("PRODUCTION");
        // Plaintext fallback errors are only logged, not rethrown. Network events are forwarded to
        // NetworkTracker.track.
        return  ClientFactory.createClientFactory(app,
                "PRODUCTION", environment.getHost(),environment.getScheme(), userAgent, httpClient,
                e -> logger.error("plaintext fallback", e),
                NetworkTracker::track,
                customTypeAdapters);
    }

    /**
     * Inject our retrofitter directly.
     *
     * @param clientFactory the {@link ClientFactory} custom-built in {@link #providesClient(AnalyticsApplication, Map, OkHttpClient)}
     * @return {@link Retrofitter}
     */
    @Provides @Singleton
    static Retrofitter providesRetrofitter(ClientFactory clientFactory) {
        return clientFactory.getRetrofitter();
    }

    /**
     * Inject our OAuth IDs for our various environments.
     */
    @Provides @Named("OAuthClientIdProvider") @Singleton
    static EnvironmentIdProvider providesOAuthClientId() {
        // Returns fixed client id strings per environment. The custom, QA and stage environments
        // share one value.
        return new EnvironmentIdProvider() {
            @Override
            public String getCustomClientId() {
                return "YOUR_DEV_CLIENT_ID";
            }

            @Override
            public String getLocalClientId() {
                return "YOUR_LOCAL_CLIENT_ID";
            }

            @Override
            public String getProdClientId() {
                return "YOUR_PROD_CLIENT_ID";
            }

            @Override
            public String getQAClientId() {
                return "YOUR_DEV_CLIENT_ID";
            }

            @Override
            public String getStageClientId() {
                return "YOUR_DEV_CLIENT_ID";
            }
        };
    }

    /**
     * Inject the OkHttpClient into our graph.
     *
     * @return the OkHttpClient used by the API clients
     */
    @Provides @Singleton
    static OkHttpClient providesHttpClient(OkReplayInterceptor okReplayInterceptor) {
        return new OkHttpClient.Builder()
                .build();
    }

    /**
     * Complex map key serialization writes maps with non-string keys as arrays of key/value pairs,
     * not as toString() keys. RemoteProduct reads through RemoteProductDeserializer and writes
     * through RemoteProductSerializer.
     */
    @Provides @Singleton
    static Gson providesGson() {
        return new GsonBuilder()
                .enableComplexMapKeySerialization()
                .registerTypeAdapter(RemoteProduct.class, new RemoteProductDeserializer())
                .registerTypeAdapter(RemoteProduct.class, new RemoteProductSerializer())
                .create();
    }

}
