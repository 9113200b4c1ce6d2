/*
 * Keeps one API adapter per interface and host URL so adapters can be reused instead of rebuilt.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;

import java.util.HashMap;
import java.util.Map;

class ApiCache {

    private static final Logger LOG = new Logger(ApiCache.class);

    /**
     * Backed by a plain HashMap; values are stored as Object and cast back in get, which returns
     * null for a missing key.
     */
    private final Map<String, Object> keyToAdapter = new HashMap<>();

    <T> T get(final Class<T> apiImplementation, final String hostUrl) {
        final String key = key(apiImplementation, hostUrl);
        return (T) keyToAdapter.get(key);
    }

    <T> void put(final Class<T> apiImplementation, final String hostUrl, final T adapter) {
        final String key = key(apiImplementation, hostUrl);
        keyToAdapter.put(key, adapter);
        LOG.info("Cache has size of " + keyToAdapter.size() + " after putting: (" + key + " -> " + adapter);
    }

    /**
     * The key is the class's fully qualified name directly followed by the host URL, with no
     * separator.
     */
    private static <T> String key(final Class<T> apiImplementation, final String hostUrl) {
        return apiImplementation.getName() + hostUrl;
    }

}
