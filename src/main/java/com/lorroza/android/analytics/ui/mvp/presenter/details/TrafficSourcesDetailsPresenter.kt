/*
 * Presents traffic-source data as a three-level drilldown: channels, then domains for a chosen
 * channel, then URLs for a chosen domain. The channel level renders through the base presenter's
 * data relay, while the two deeper levels each have their own BehaviorRelay. Each deeper relay is
 * fed by a repository pull zipped with a timer, and a subscription converts its values into view
 * models for the view. currentLevel decides what every user action does: selecting an item moves
 * down a level through a LOADING state, back moves up, and refresh or a metric change re-pulls or
 * re-emits the current level's data.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repository.TrafficSourcesRepository
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel.DrilldownLevel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView
import com.lorroza.android.analytics.util.UrlUtils
import com.lorroza.android.commons.util.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TrafficSourcesDetailsPresenter @Inject constructor(dataRelay: TrafficSourcesRepositoryRelay,
  detailsConverter: TrafficSourcesDetailsConverter,
  router: Router,
  trafficSourcesRepository: TrafficSourcesRepository,
  metricHelper: MetricHelper,
  refresher: Refresher) : BaseDataPresenter<TrafficSourcesDetailsView, TrafficSources, TrafficSourcesDetailsViewModel>(dataRelay, detailsConverter) {

  companion object {
    private val LOG = Logger(TrafficSourcesDetailsPresenter::class.java)
    /**
     * Minimum delay in milliseconds before drilldown data is delivered, used by timerObservable.
     */
    private val DRILLDOWN_TRANSITION_TIME = 500L
  }

  private val detailsConverter: TrafficSourcesDetailsConverter
  private val router: Router
  private val trafficSourcesRepository: TrafficSourcesRepository
  private val metricHelper: MetricHelper
  private val refresher: Refresher

  /**
   * While in a LOADING state, item and metric selections are ignored until the pull succeeds.
   */
  private var currentLevel: DrilldownLevel

  /**
   * Replaced with a fresh relay on each drill down, so a new subscription never replays values
   * left from an earlier selection.
   */
  private var domainDataRelay: BehaviorRelay<TrafficChannels>
  private var urlDataRelay: BehaviorRelay<TrafficChannels>

  /**
   * selectedDomainCode holds the code given to onChannelSelected and goes to pullForChannel;
   * selectedUrlCode holds the code given to onDomainSelected.
   */
  private var selectedDomainCode: String
  private var selectedDomainDisplayString: String
  private var selectedUrlCode: String
  private var selectedUrlDisplayString: String

  /**
   * These start empty, so the first dispose call has no subscription to release.
   */
  private var domainDisposable: Disposable
  private var urlDisposable: Disposable

  init {
    this.detailsConverter = detailsConverter
    this.router = router
    this.trafficSourcesRepository = trafficSourcesRepository
    this.metricHelper = metricHelper
    this.refresher = refresher
    currentLevel = DrilldownLevel.CHANNELS

    domainDataRelay = BehaviorRelay.create<TrafficChannels>()
    urlDataRelay = BehaviorRelay.create<TrafficChannels>()
    selectedDomainCode = ""
    selectedDomainDisplayString = ""
    selectedUrlCode = ""
    selectedUrlDisplayString = ""

    domainDisposable = Disposables.empty()
    urlDisposable = Disposables.empty()
  }

  /**
   * LOADING states resubscribe as well, so a pull that finishes after reactivation still renders
   * into the new subscription.
   */
  override fun activate() {
    when (currentLevel) {
      DrilldownLevel.CHANNELS -> super.activate()
      DrilldownLevel.LOADING_DOMAINS -> subscribeToCountryData()
      DrilldownLevel.DOMAINS -> subscribeToCountryData()
      DrilldownLevel.LOADING_URLS -> subscribeToRegionData()
      DrilldownLevel.URLS -> subscribeToRegionData()
    }
  }

  override fun deactivate() {
    super.deactivate()
    domainDisposable.dispose()
    urlDisposable.dispose()
  }

  fun onHelpLinkSelected() = router.startZendeskArticleActivity(HelpLink.TRAFFIC_SOURCES.link)

  /**
   * Deeper levels re-run their pull with the stored code and label; at URLS this calls
   * pullForChannelDomain(selectedDomainCode, selectedUrlCode) again without resetting the relay.
   */
  fun onRefreshRequested() {
    when (currentLevel) {
      DrilldownLevel.CHANNELS -> refresher.requestRefresh().subscribe( { LOG.debug("REFRESH SUCCESS") }, { LOG.error("ERROR REFRESHING" ) })
      DrilldownLevel.LOADING_DOMAINS -> onChannelSelected(selectedDomainCode, selectedDomainDisplayString)
      DrilldownLevel.DOMAINS -> onChannelSelected(selectedDomainCode, selectedDomainDisplayString)
      DrilldownLevel.LOADING_URLS -> onDomainSelected(selectedUrlCode, selectedUrlDisplayString)
      DrilldownLevel.URLS -> onDomainSelected(selectedUrlCode, selectedUrlDisplayString)
    }
  }

  fun onItemSelected(link: String, displayString: String) {
    when (currentLevel) {
      DrilldownLevel.CHANNELS -> {
        currentLevel = DrilldownLevel.LOADING_DOMAINS
        // A new relay keeps the previous channel's domain list from being rendered for this
        // channel.
        domainDataRelay = BehaviorRelay.create<TrafficChannels>()
        onChannelSelected(link, displayString)
      }

      DrilldownLevel.LOADING_DOMAINS -> {}
      DrilldownLevel.DOMAINS -> {
        currentLevel = DrilldownLevel.LOADING_URLS
        urlDataRelay = BehaviorRelay.create<TrafficChannels>()
        onDomainSelected(link, displayString)
      }

      DrilldownLevel.LOADING_URLS -> {}
      DrilldownLevel.URLS -> {
        // Links are opened only when valid, with the http scheme prepended first.
        if (UrlUtils.isValid(link)) {
          router.openUrl(UrlUtils.prependHttpScheme(link))
        }
      }
    }
  }

  /**
   * The metric is stored in metricHelper, then the current level's data is pushed through again so
   * the converter runs with the new metric.
   */
  fun onMetricSelected(selectedMetric: AggregationMetric) {
    when (currentLevel) {
      DrilldownLevel.CHANNELS -> {
        metricHelper.trafficSourcesMetric = selectedMetric
        dataRelay.replay()
      }

      DrilldownLevel.LOADING_DOMAINS -> {}
      DrilldownLevel.DOMAINS -> {
        metricHelper.trafficSourcesMetric = selectedMetric
        // The non-null assertion holds here because DOMAINS is reached only after a successful
        // pull has accepted a value, or by going back from URLS, which requires that same earlier
        // value.
        domainDataRelay.accept(domainDataRelay.value!!)
      }

      DrilldownLevel.LOADING_URLS -> {}
      DrilldownLevel.URLS -> {
        metricHelper.trafficSourcesMetric = selectedMetric
        urlDataRelay.accept(urlDataRelay.value!!)
      }
    }
  }

  /**
   * Stores the selection before pulling, so refresh and the converter's label use it. The base
   * subscription is swapped for the domain subscription before any data arrives.
   */
  private fun onChannelSelected(code: String, displayString: String) {
    selectedDomainCode = code
    selectedDomainDisplayString = displayString
    removeDefaultDataDisposable()
    subscribeToCountryData()
    doIfViewNotNull { it.renderTransition() }

    // Data is delivered no sooner than the transition time has passed
    val disposable = Single.zip(
      timerObservable(),
      trafficSourcesRepository.pullForChannel(selectedDomainCode),
      BiFunction<Long, TrafficChannels, TrafficChannels> { _, trafficChannels -> trafficChannels })
      .toObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
          if (currentLevel == DrilldownLevel.LOADING_DOMAINS) currentLevel = DrilldownLevel.DOMAINS
          // The level changes before accept, so the converter sees DOMAINS rather than
          // LOADING_DOMAINS. A refresh at DOMAINS leaves the level unchanged.
          domainDataRelay.accept(response)
      }, { doIfViewNotNull { it.renderError() } })
    // The pull is registered with the base presenter instead of domainDisposable, which holds only
    // the relay subscription.
    addDisposable(disposable)
  }

  /**
   * Mirrors onChannelSelected one level down; the pull uses the stored channel code together with
   * the new code.
   */
  private fun onDomainSelected(code: String, displayString: String) {
    selectedUrlCode = code
    selectedUrlDisplayString = displayString
    removeDefaultDataDisposable()
    subscribeToRegionData()
    doIfViewNotNull { it.renderTransition() }

    val disposable = Single.zip(
      timerObservable(),
      trafficSourcesRepository.pullForChannelDomain(selectedDomainCode, selectedUrlCode),
      BiFunction<Long, TrafficChannels, TrafficChannels> { _, trafficChannels -> trafficChannels })
      .toObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        if (currentLevel == DrilldownLevel.LOADING_URLS) currentLevel = DrilldownLevel.URLS
        urlDataRelay.accept(response)
      }, { doIfViewNotNull { it.renderError() } })
    addDisposable(disposable)
  }

  /**
   * The timer emits one value and completes, so singleOrError yields it. The zip waits for both
   * sources: a 200 ms pull delivers at 500 ms, while an 800 ms pull delivers at 800 ms.
   */
  private fun timerObservable(): Single<Long> = Observable.timer(DRILLDOWN_TRANSITION_TIME, TimeUnit.MILLISECONDS).singleOrError()

  /**
   * Disposes any earlier subscription first, so the view never receives two streams. currentLevel
   * is read at each emission, not at subscribe time.
   */
  private fun subscribeToCountryData() {
    domainDisposable.dispose()
    domainDisposable = domainDataRelay
      .map({ data -> detailsConverter.convertFromTrafficChannels(data, currentLevel, selectedDomainDisplayString) })
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.computation())
      .subscribe( { response -> doIfViewNotNull { it.renderViewModel(response) } }, { throwable -> LOG.error("something broke down", throwable) })
  }

  /**
   * Works the same way as subscribeToCountryData, but for the URL relay and the URL label.
   */
  private fun subscribeToRegionData() {
    urlDisposable.dispose()
    urlDisposable = urlDataRelay
      .subscribeOn(Schedulers.computation())
      .map({ data -> detailsConverter.convertFromTrafficChannels(data, currentLevel, selectedUrlDisplayString) })
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe( { response -> doIfViewNotNull { it.renderViewModel(response) } }, { throwable -> LOG.error("something broke down", throwable) })
  }

  /**
   * Back first steps out of the drilldown; the screen closes only from CHANNELS.
   */
  fun onBackClicked() {
    when (currentLevel) {
      DrilldownLevel.CHANNELS -> router.closeScreen()
      DrilldownLevel.LOADING_DOMAINS -> backToChannels()
      DrilldownLevel.DOMAINS -> backToChannels()
      DrilldownLevel.LOADING_URLS -> backToDomains()
      DrilldownLevel.URLS -> backToDomains()
    }
  }

  private fun backToChannels() {
    currentLevel = DrilldownLevel.CHANNELS
    domainDisposable.dispose()
    // Restores the base relay subscription that onChannelSelected removed, then replays it to
    // re-render the channel list.
    subscribeToRelays()
    dataRelay.replay()
  }

  private fun backToDomains() {
    currentLevel = DrilldownLevel.DOMAINS
    urlDisposable.dispose()
    subscribeToCountryData()
    // Re-emits the last domain list into the fresh subscription, which is converted with the
    // DOMAINS level. The subscription is new, so distinctUntilChanged always lets it through.
    domainDataRelay.accept(domainDataRelay.value!!)
  }

}
