/*
 * Assembles the networking stack and the API clients built on it. createClientFactory picks a
 * token store, falling back to plain text when an encrypt-decrypt check fails, then builds a
 * TokenManager and HostManager. It derives an OkHttpClient with timeouts and interceptors, loads
 * any saved OAuth token into the authorization interceptor, and wraps an ApiProvider in a
 * Retrofitter shared by the authentication, content and products clients. Afterwards the token
 * methods keep the TokenManager and AuthorizationInterceptor in step: registerAuthToken writes
 * both, and clearSecureTokens empties both.
 */
package com.lorroza.android.squarespaceapi;

import android.app.Application;

import com.lorroza.android.commons.device.DeviceNameProvider;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.interceptors.AuthorizationInterceptor;
import com.lorroza.android.squarespaceapi.interceptors.NetworkEventTrackerBridge;
import com.lorroza.android.squarespaceapi.interceptors.NetworkStatsEventTracker;
import com.lorroza.android.squarespaceapi.interceptors.UserAgentInterceptor;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;
import com.lorroza.android.squarespaceapi.tokenstore.PlainTextFallbackListener;
import com.lorroza.android.squarespaceapi.tokenstore.PlainTextTokenStore;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenM;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStore;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStoreException;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;

public class ClientFactory {
    private static final Logger LOG = new Logger(ClientFactory.class.getSimpleName());
    /**
     * Snapshot of the host manager's values at creation; they are not read again.
     */
    private final String hostEnvironment;
    private final String hostScheme;
    private final String hostUrl;
    private final ContentClient contentClient;
    private final AuthenticationClient authenticationClient;
    private final ProductsClient productsClient;
    private final Retrofitter retrofitter;
    private final TokenManager tokenManager;
    private final HostManager hostManager;
    private final AuthorizationInterceptor authorizationInterceptor;
    private final NetworkEventTrackerBridge trackerBridge;
    private final OkHttpClient okHttpClient;
    private final Map<Type, Object> typeAdapters;

    /**
     * Private; instances come only from createClientFactory.
     */
    private ClientFactory(
            final String hostEnvironment,
            final String hostScheme,
            final String hostUrl,
            final TokenManager tokenManager,
            final HostManager hostManager,
            final Retrofitter retrofitter,
            final AuthorizationInterceptor authorizationInterceptor,
            final NetworkEventTrackerBridge trackerBridge,
            final OkHttpClient okHttpClient,
            final Map<Type, Object> typeAdapters) {
        this.hostEnvironment = hostEnvironment;
        this.hostScheme = hostScheme;
        this.hostUrl = hostUrl;
        this.authorizationInterceptor = authorizationInterceptor;
        this.trackerBridge = trackerBridge;
        // All three clients are built from the same Retrofitter passed in.
        this.authenticationClient = new AuthenticationClient(retrofitter);
        this.contentClient = new ContentClient(retrofitter);
        this.productsClient = new ProductsClient(retrofitter);
        this.retrofitter = retrofitter;
        this.tokenManager = tokenManager;
        this.hostManager = hostManager;
        this.okHttpClient = okHttpClient;
        this.typeAdapters = typeAdapters;
    }

    /**
     * Convenience overload: builds a UserAgentInterceptor from a DeviceNameProvider and
     * clientName, then delegates to the overload that takes the interceptor.
     */
    public static ClientFactory createClientFactory(
            final Application application,
            final String firstPartyHostEnvironmentName,
            final String firstPartyHostUrl,
            final String firstPartyHostScheme,
            final String clientName,
            final OkHttpClient okHttpClient,
            final PlainTextFallbackListener listener,
            final NetworkEventTrackerBridge trackerBridge,
            final Map<Type, Object> typeAdapters) {

        final DeviceNameProvider deviceNameProvider = new DeviceNameProvider(application);
        final UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(deviceNameProvider, clientName);

        return createClientFactory(
                application,
                firstPartyHostEnvironmentName,
                firstPartyHostUrl,
                firstPartyHostScheme,
                userAgentInterceptor,
                okHttpClient,
                listener,
                trackerBridge,
                typeAdapters);
    }

    @Deprecated
    public static ClientFactory createClientFactory(
            final Application application,
            final String firstPartyHostEnvironmentName,
            final String firstPartyHostUrl,
            final String firstPartyHostScheme,
            final UserAgentInterceptor userAgentInterceptor,
            final OkHttpClient okHttpClient,
            final PlainTextFallbackListener listener,
            final NetworkEventTrackerBridge trackerBridge,
            final Map<Type, Object> typeAdapters) {
        // Tries the encrypting store first and proves it works with a full encrypt and decrypt
        // cycle; a failure in either building or validating is logged, reported to the listener
        // when one is given, and answered with PlainTextTokenStore.
        SecureTokenStore secureTokenStore;
        try {
            secureTokenStore = new SecureTokenM(application);
            secureTokenStore.validateEncryptDecryptCycle();
        } catch (Exception e) {
            LOG.error("unable to validate encryption cycle", e);
            if (listener != null)
                listener.onPlainTextFallback(new SecureTokenStoreException(e));
            // Fall back to storing tokens without encryption
            secureTokenStore = new PlainTextTokenStore(application);
        }

        // HostManager receives the same TokenManager, and its resolved scheme, URL and environment
        // name are what the rest of the factory uses, not the raw first-party arguments.
        final TokenManager tokenManager = new TokenManager(secureTokenStore);
        final HostManager hostManager = new HostManager(
                application,
                tokenManager,
                firstPartyHostEnvironmentName,
                firstPartyHostScheme,
                firstPartyHostUrl);

        final AuthorizationInterceptor authorizationInterceptor = new AuthorizationInterceptor();
        // newBuilder keeps the caller's client settings and adds to them: 30 second connect and
        // read timeouts, then the authorization, user agent and network stats interceptors, which
        // OkHttp runs in the order added.
        final OkHttpClient ok = okHttpClient.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(NetworkStatsEventTracker.buildNetworkStatsInterceptor(application, trackerBridge))
                .build();

        // Loads a saved token into the interceptor; if reading it fails, the stored token is
        // cleared and the factory still starts without one.
        try {
            initializeAuthToken(tokenManager, authorizationInterceptor);
        } catch (Exception e) {
            LOG.error("Failed to initialize AuthToken", e);
            secureTokenStore.clearAuthToken();
        }

        // The host manager's URL is passed as the domain part that ApiProvider combines with the
        // scheme and identifier.
        final ApiProvider apiProvider = new ApiProvider(
                hostManager.getHostUrl(),
                hostManager.getHostScheme(),
                ok,
                typeAdapters);
        final Retrofitter retrofitter = new Retrofitter(apiProvider);

        return new ClientFactory(
                hostManager.getHostEnvironmentName(),
                hostManager.getHostScheme(),
                hostManager.getHostUrl(),
                tokenManager,
                hostManager,
                retrofitter,
                authorizationInterceptor,
                trackerBridge,
                ok,
                typeAdapters);
    }

    /**
     * Derives a client from the fully configured one, so interceptors and timeouts are kept, with
     * redirects off; a new ApiProvider means its adapters are not shared with the cache behind
     * getRetrofitter.
     */
    public Retrofitter getRetrofitterWithoutRedirect() {
        final OkHttpClient ok = okHttpClient
                .newBuilder()
                .followRedirects(false)
                .build();
        final ApiProvider apiProvider = new ApiProvider(
                hostManager.getHostUrl(),
                hostManager.getHostScheme(),
                ok,
                typeAdapters);
        return new Retrofitter(apiProvider);
    }

    /**
     * Order matters: the token is stored first because initializeAuthToken reads it back from
     * TokenManager before setting it on the interceptor.
     */
    public void registerAuthToken(String token) throws Exception {
        tokenManager.setOAuthToken(token);
        initializeAuthToken(tokenManager, authorizationInterceptor);
    }

    @Nullable
    public String getOldAuthToken() throws Exception {
        return tokenManager.getOldToken();
    }

    @Nullable
    public String getOAuthToken() throws Exception {
        return tokenManager.getOAuthToken();
    }

    /**
     * Delegates to TokenManager; the interceptor's token is not consulted.
     */
    public boolean isValidTokenPresent() {
        return tokenManager.isValidOAuthTokenPresent();
    }

    /**
     * Revokes the current token on the server in the background and clears it locally right away.
     */
    public void clearSecureTokens() {
        try {
            // Read before the finally block clears it; the local variable keeps the value for the
            // background request.
            final String oAuthToken = getOAuthToken();
            if (!Utils.isBlank(oAuthToken)) {
                // The request runs on an io thread and its outcome is only logged on the main
                // thread; a false result is turned into an error so it reaches the error handler.
                Completable.fromAction(() -> {
                            if (!authenticationClient.invalidateExistingAuthToken(oAuthToken)) {
                                throw new IllegalStateException("Server did not invalidate the token");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                () -> LOG.debug("Token invalidated on server"),
                                e -> LOG.error("Error invalidating the token", e));
            }
        } catch (Exception e) {
            LOG.error("Error getting oAuthToken", e);
        } finally {
            // Runs whether or not the token could be read or the request was scheduled, and
            // doesn't wait for the server reply.
            tokenManager.clearAll();
            authorizationInterceptor.clearToken();
        }
    }

    /**
     * A null or empty token leaves the interceptor as it was; it does not clear an earlier token.
     */
    private static void initializeAuthToken(final TokenManager tokenManager, final AuthorizationInterceptor authorizationInterceptor) throws Exception {
        final String authToken = tokenManager.getOAuthToken();
        if (authToken != null && !authToken.isEmpty()){
            authorizationInterceptor.setAuthToken(authToken);
        }

    }

    public String getHostEnvironment() {
        return hostEnvironment;
    }

    public String getHostScheme() {
        return hostScheme;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public Retrofitter getRetrofitter() {
        return retrofitter;
    }

    public AuthenticationClient getAuthenticationClient() {
        return authenticationClient;
    }

    public ContentClient getContentClient() {
        return contentClient;
    }

    public ProductsClient getProductsClient() {
        return productsClient;
    }

    public HostManager getHostManager() {
        return hostManager;
    }
}
