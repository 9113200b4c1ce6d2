/*
 * Builds and caches Retrofit adapters per host. api() combines the configured scheme and domain
 * with a caller's identifier into a host URL. It returns the cached adapter for that interface and
 * URL, or creates one with newApi and stores it. Every adapter shares the same OkHttpClient and
 * custom Gson type adapters.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lorroza.android.squarespaceapi.converters.StringConverterFactory;
import com.lorroza.android.squarespaceapi.utils.URLUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class ApiProvider {

    private final ApiCache cache = new ApiCache();
    private final String domain;
    private final String scheme;
    private final OkHttpClient okClient;
    private final Map<Type, Object> typeAdapters;

    ApiProvider(
            final String domain,
            final String scheme,
            final OkHttpClient okClient,
            final Map<Type, Object> customTypeAdapters) {
        this.domain = domain;
        this.scheme = scheme;
        this.okClient = okClient;
        // A null adapter map becomes empty so newApi can always iterate it.
        this.typeAdapters = customTypeAdapters == null ? new HashMap<>() : customTypeAdapters;
    }

    <T> T api(final String identifier, final Class<T> apiImplementation) {
        final String hostUrl = URLUtil.buildURLFromSchemeDomainAndIdentifier(scheme, domain, identifier);
        T api = cache.get(apiImplementation, hostUrl);
        // On a miss the adapter is built, then cached, so later calls for the same class and URL
        // reuse it.
        if (api == null) {
            api = newApi(apiImplementation, hostUrl);
            cache.put(apiImplementation, hostUrl, api);
        }
        return api;
    }

    private <T> T newApi(final Class<T> apiImplementation, final String hostUrl) {
        final GsonBuilder builder = new GsonBuilder();
        for (final Map.Entry<Type, Object> entry : typeAdapters.entrySet()) {
            builder.registerTypeAdapter(entry.getKey(), entry.getValue());
        }
        final GsonProvider gsonProvider = new GsonProvider(builder, new JsonParser());
        // Retrofit asks converter factories in the order they were added, so the string converter
        // gets the first chance and Gson, which accepts any type, handles the rest.
        return new Retrofit.Builder()
                .baseUrl(hostUrl)
                .client(okClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonProvider.getGsonInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(apiImplementation);
    }
}
