/*
 * Builds, for every site of the account, a flag telling whether that site's id is registered for
 * push, and forwards push register, unregister and token-update requests to
 * PushRegistrationClient. pull zips the site list from SitesRepository with the registered ids, so
 * it emits only when both sources succeed and fails if either fails. The mutating calls each wrap
 * one blocking client call, with the params provider, in a ThreadUtils Single. Nothing is cached,
 * so the Repository cache methods return fixed answers.
 */
package com.lorroza.android.analytics.repository

import com.google.firebase.iid.FirebaseInstanceId
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.model.push.PushSettings
import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.push.AnalyticsPushParamsProvider
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.pushmessaging.PushRegistrationEvent
import com.lorroza.android.pushmessaging.api.PushRegistrationClient
import com.lorroza.android.pushmessaging.api.model.RegisteredSites
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSettingsCompositeRepository @Inject constructor(
  private val sitesRepository: SitesRepository,
  private val authStore: AuthStore,
  private val pushParamsProvider: AnalyticsPushParamsProvider,
  private val registrationClient: PushRegistrationClient
) : Repository<PushSettingsComposite> {

  companion object {
    private val LOG = Logger(PushSettingsCompositeRepository::class)
  }

  /**
   * Work is subscribed on the io scheduler and results are delivered on the Android main thread,
   * whatever thread the subscriber is on.
   */
  override fun pull(): Single<PushSettingsComposite> {
    // This account identifier is what getRegisteredSites receives as its siteIdentifier.
    val authId = authStore.currentAuthId.identifier

    // Example: sites A and B with registered ids {B} produce PushSettings(A, false) and
    // PushSettings(B, true); toMap keys by site object, so equal site entries collapse into one,
    // the last one kept.
    val sites = sitesRepository.pull()

    // Pairs every site with whether its id is among the push-registered sites
    return Single.zip(sites, getRegisteredSites(authId), BiFunction<Sites, RegisteredSites, PushSettingsComposite> { sites, registeredSites ->
              PushSettingsComposite(sites
                  .sites
                  .map { it to registeredSites.websiteIds.contains(it.id) }
                  .toMap()
                  .map { pushSetting ->
                    PushSettings(pushSetting.key, pushSetting.value)
                  }
                  .toList())
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  private fun getRegisteredSites(siteIdentifier: String): Single<RegisteredSites> {
    return ThreadUtils.createSingle(Callable {
      registrationClient.getRegisteredSites(pushParamsProvider, siteIdentifier)
    })
  }

  fun updatePushTokenForAllSites(siteIdentifier: String): Single<PushRegistrationEvent> {
    return ThreadUtils.createSingle(Callable {
      registrationClient.updateTokenForAllSites(pushParamsProvider, siteIdentifier)
    })
  }

  fun registerSiteForPush(siteIdentifier: String): Single<PushRegistrationEvent> {
    return ThreadUtils.createSingle(Callable {
      registrationClient.registerForSite(pushParamsProvider, siteIdentifier)
    })
  }

  fun registerAllSitesForPush(siteIdentifier: String): Single<PushRegistrationEvent> {
    return ThreadUtils.createSingle(Callable {
      registrationClient.registerForAllSites(pushParamsProvider, siteIdentifier)
    })
  }

  fun unregisterSiteFromPush(siteIdentifier: String): Single<PushRegistrationEvent> {
    return ThreadUtils.createSingle(Callable {
      registrationClient.unregisterForSite(pushParamsProvider, siteIdentifier)
    })
  }

  /**
   * The event from the server unregister is emitted only after the Firebase instance id deletion
   * also succeeds; the deletion's Unit result is discarded, and an error from either call fails
   * the whole Single.
   */
  fun unregisterAllSitesFromPush(siteIdentifier: String): Single<PushRegistrationEvent> {
    return Single.zip(
        ThreadUtils.createSingle(Callable {
          registrationClient.unregisterForAllSites(pushParamsProvider, siteIdentifier)
        }),
        ThreadUtils.createSingle(Callable {
          // deleteInstanceId blocks, which is why it is wrapped in its own Single.
          FirebaseInstanceId.getInstance().deleteInstanceId()
        }),
        BiFunction { pushRegistrationEvent: PushRegistrationEvent, unit: Unit -> pushRegistrationEvent })
  }

  /**
   * Nothing is stored here: freshness is always false, getCached always holds a null value with
   * timestamp 0, and hasError is false even after a failed pull.
   */
  override fun isCachedDataFresh(): Boolean =
    false

  override fun getCached(): CachedData<PushSettingsComposite> {
    return CachedData<PushSettingsComposite>(null, 0L)
  }

  override fun hasError(): Boolean {
    return false
  }
}
