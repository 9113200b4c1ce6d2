/*
 * Coordinates login for one Activity. At construction it builds a Squarespace login provider with
 * fixed redirect settings, and it may later create one social login provider for each social
 * redirect it receives. Both providers take their client id from the environment mapping and share
 * the consumer, logger and tracker session id. Callers run initialize and then start. URIs
 * arriving through intents go only to the current social provider, and cleanUp releases both
 * providers.
 */
package com.lorroza.android.oauth.auth

import android.app.Activity
import android.net.Uri

import com.lorroza.android.api.environments.EnvironmentIdMapper
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.oauth.auth.providers.SocialLoginProvider
import com.lorroza.android.oauth.auth.providers.SquarespaceLoginProvider
import com.lorroza.android.oauth.utils.SocialPathInvalidException
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.tracker.operational.OpEventLogger

class OAuthManager(
    private val activity: Activity,
    private val environmentIdProvider: EnvironmentIdProvider,
    private val clientFactory: ClientFactory,
    loginView: OAuthLoginView,
    private val oAuthConsumer: OAuthConsumer,
    private val redirectSchema: String,
    private val trackerSessionId: String,
    private val opEventLogger: OpEventLogger
) : SocialRedirectHandler {

    companion object {
        private const val SQUARESPACE_PROVIDER_PATH = "/api/1/login/oauth/provider/authorize"
        private const val SQUARESPACE_REDIRECT_SCHEMA = "squarespace-mobile"
        private const val REDIRECT_HOST = "oauth"
        private const val REDIRECT_CODE = "/connect"
        private const val PARAM_KEY_PATH = "path"
    }

    /**
     * Returns the interface default rather than REDIRECT_CODE; that constant only goes into the
     * login attributes built below.
     */
    override val redirectCode: String
        get() = super.redirectCode

    /**
     * Null until the first handleSocialRedirect, and replaced on each later one.
     */
    private var socialLoginProvider: SocialLoginProvider? = null

    private val squarespaceLoginProvider: SquarespaceLoginProvider

    /**
     * The Squarespace provider is built eagerly, with this manager as its first argument, so
     * initialize, start and onImpersonatedToken only delegate to it.
     */
    init {
        val oAuthLoginAttributes =
            buildSquarespaceLoginAttributes(
                environmentIdProvider,
                clientFactory
            )

        squarespaceLoginProvider = SquarespaceLoginProvider(
            this,
            clientFactory,
            oAuthLoginAttributes,
            loginView,
            oAuthConsumer,
            opEventLogger
        )
    }

    private fun buildSquarespaceLoginAttributes(
        environmentIdProvider: EnvironmentIdProvider,
        clientFactory: ClientFactory
    ): OAuthLoginAttributes {
        val oauthId = getOAuthId(clientFactory, environmentIdProvider)

        return OAuthLoginAttributes(
            clientId = oauthId,
            oAuthPath = SQUARESPACE_PROVIDER_PATH,
            redirectSchema = SQUARESPACE_REDIRECT_SCHEMA,
            redirectHost = REDIRECT_HOST,
            redirectCode = REDIRECT_CODE,
            trackerSessionId = trackerSessionId
        )
    }

    /**
     * Looks up the client id for the client factory's current host environment each time
     * attributes are built, so a social provider uses the environment in effect when its redirect
     * arrives.
     */
    private fun getOAuthId(
        clientFactory: ClientFactory,
        environmentIdProvider: EnvironmentIdProvider
    ): String {
        return EnvironmentIdMapper.getIdForEnvironmentName(
            clientFactory.hostEnvironment,
            environmentIdProvider
        )
    }

    fun initialize() = squarespaceLoginProvider.initialize()

    fun start() = squarespaceLoginProvider.start()

    fun onImpersonatedToken(token: String) = squarespaceLoginProvider.handleExternalToken(token)

    fun onExternalUriThroughIntent(uriString: String) {
        // Without a social provider the URI is dropped, and the Boolean returned by
        // handleRedirectUri is not used.
        val loginProvider = socialLoginProvider ?: return
        loginProvider.handleRedirectUri(uriString)
    }

    fun cleanUp() {
        squarespaceLoginProvider.cleanUp()
        socialLoginProvider?.cleanUp()
    }

    override fun handleSocialRedirect(uri: Uri) {
        // The previous social provider is cleaned up before its replacement is built.
        socialLoginProvider?.cleanUp()

        val loginAttributes =
            buildSocialLoginAttributes(
                environmentIdProvider,
                clientFactory,
                uri
            )

        val socialLoginProvider = SocialLoginProvider(
            activity,
            clientFactory,
            loginAttributes,
            oAuthConsumer,
            opEventLogger
        )
        // The provider is initialized and started before it is stored, so
        // onExternalUriThroughIntent only reaches a provider that has already been started.
        socialLoginProvider.initialize()
        socialLoginProvider.start()
        this.socialLoginProvider = socialLoginProvider
    }

    private fun buildSocialLoginAttributes(
        environmentIdProvider: EnvironmentIdProvider,
        clientFactory: ClientFactory,
        uri: Uri
    ): OAuthLoginAttributes {
        val oauthId = getOAuthId(clientFactory, environmentIdProvider)

        // A blank value counts as missing. For "?path=/api/x" the path is "/api/x", while a
        // missing "path" or "path=%20" throws SocialPathInvalidException to the caller of
        // handleSocialRedirect.
        val oAuthPath =
            uri.getQueryParameter(PARAM_KEY_PATH).let { if (it.isNullOrBlank()) null else it }
                ?: throw SocialPathInvalidException("Param path is null or blank")

        // Unlike the Squarespace attributes, the redirect schema here comes from the constructor
        // argument.
        return OAuthLoginAttributes(
            clientId = oauthId,
            oAuthPath = oAuthPath,
            redirectSchema = redirectSchema,
            redirectHost = REDIRECT_HOST,
            redirectCode = REDIRECT_CODE,
            trackerSessionId = trackerSessionId
        )
    }
}
