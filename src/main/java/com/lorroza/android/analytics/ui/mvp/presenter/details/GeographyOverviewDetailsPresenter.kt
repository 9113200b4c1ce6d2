/*
 * Runs a three-level geography drilldown (world, country, region) for a details view. World data
 * comes through the base presenter's relay. Picking an item at world or country level sets a
 * loading level and recreates that level's BehaviorRelay. It then pulls that level's data, zipped
 * with a fixed delay, and pushes the result into the relay, which is converted and rendered on the
 * main thread while subscribed. Activate, refresh, item selection and back all branch on
 * currentLevel, so that field must change before the asynchronous pulls complete.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repository.GeographyOverviewRepository
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView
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

/**
 * The dataRelay parameter feeds only the base presenter, which handles the world level; country
 * and region data use the relays declared below.
 */
class GeographyOverviewDetailsPresenter @Inject constructor(
        dataRelay: GeographyOverviewRepositoryRelay,
        private val detailsConverter: GeographyOverviewDetailsConverter,
        private val router: Router,
        private val geographyOverviewRepository: GeographyOverviewRepository,
        private val refresher: Refresher
) : BaseDataPresenter<GeographyOverviewDetailsView, GeographyOverview, GeographyOverviewDetailsViewModel>(
        dataRelay,
        detailsConverter
) {

    companion object {
        private val LOG = Logger(GeographyOverviewDetailsPresenter::class.java)

        /**
         * Minimum delay in milliseconds before drilldown data is published: a 200 ms pull still
         * delivers at 500 ms, while an 800 ms pull delivers at 800 ms, because zip waits for both.
         */
        private var DRILLDOWN_TRANSITION_TIME = 500L
    }

    /**
     * The loading levels cover the time between a selection and its data arriving; onItemSelected
     * ignores clicks during them.
     */
    private var currentLevel: DrilldownLevel = DrilldownLevel.WORLD
    private var countryDataRelay: BehaviorRelay<GeographyOverview> = BehaviorRelay.create() // Second level of drilldown
    private var regionDataRelay: BehaviorRelay<GeographyOverview> = BehaviorRelay.create() // Third level of drilldown

    /**
     * The current selection is kept so that refresh can pull it again and the converters can label
     * it; these stay empty until the first selection.
     */
    private var selectedCountryCode: String = ""
    private var selectedCountryDisplayString: String = ""
    private var selectedRegionCode: String = ""
    private var selectedRegionDisplayString: String = ""

    /**
     * Starting with empty disposables lets deactivate and the subscribe methods dispose them
     * before anything has been subscribed.
     */
    private var countryDisposable: Disposable = Disposables.empty()
    private var regionDisposable: Disposable = Disposables.empty()

    /**
     * Only the relay for the current level is re-subscribed; because BehaviorRelay keeps its last
     * value, a country or region screen re-renders its cached data immediately.
     */
    override fun activate() {
        when (currentLevel) {
            DrilldownLevel.WORLD -> super.activate()
            DrilldownLevel.LOADING_COUNTRY -> subscribeToCountryData()
            DrilldownLevel.COUNTRY -> subscribeToCountryData()
            DrilldownLevel.LOADING_REGION -> subscribeToRegionData()
            DrilldownLevel.REGION -> subscribeToRegionData()
        }
    }

    override fun deactivate() {
        super.deactivate()
        countryDisposable.dispose()
        regionDisposable.dispose()
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.GEOGRAPHY.link)
    }

    /**
     * Below world level, the stored selection is pulled again without recreating the relay, so the
     * old data stays shown until the new data arrives. The level stays COUNTRY or REGION because
     * doOnSuccess promotes only loading levels.
     */
    fun onRefreshRequested() {
        when (currentLevel) {
            DrilldownLevel.WORLD -> refresher.requestRefresh().subscribe(
                    { LOG.debug("REFRESH SUCCESS") },
                    { LOG.error("ERROR REFRESHING") }
            )
            DrilldownLevel.LOADING_COUNTRY -> onCountrySelected(selectedCountryCode, selectedCountryDisplayString)
            DrilldownLevel.COUNTRY -> onCountrySelected(selectedCountryCode, selectedCountryDisplayString)
            DrilldownLevel.LOADING_REGION -> onRegionSelected(selectedRegionCode, selectedRegionDisplayString)
            DrilldownLevel.REGION -> onRegionSelected(selectedRegionCode, selectedRegionDisplayString)
        }
    }

    /**
     * The link is a country code at world level, a region code at country level and a URL at
     * region level; clicks during loading levels fall into the empty branch.
     */
    fun onItemSelected(link: String, displayString: String) {
        when (currentLevel) {
            DrilldownLevel.WORLD -> {
                currentLevel = DrilldownLevel.LOADING_COUNTRY // Set early so clicking multiple items quickly has no effect
                // A fresh relay keeps the previous country's cached value from being rendered when
                // the new subscription starts.
                countryDataRelay = BehaviorRelay.create() // Recreate
                onCountrySelected(link, displayString)
            }
            DrilldownLevel.COUNTRY -> {
                currentLevel = DrilldownLevel.LOADING_REGION // Set early so clicking multiple items quickly has no effect
                regionDataRelay = BehaviorRelay.create() // Recreate
                onRegionSelected(link, displayString)
            }
            DrilldownLevel.REGION -> router.openUrl(link)
            else -> {}
        }
    }

    private fun onCountrySelected(code: String, displayString: String) {
        selectedCountryCode = code
        selectedCountryDisplayString = displayString

        // World rendering is detached and the country subscription attached before the pull
        // starts, so the transition, not stale world data, fills the wait.
        removeDefaultDataDisposable()
        subscribeToCountryData()
        doIfViewNotNull {
            it.renderTransition()
        }

        // The timer's value is dropped and only the repository result passes through; a failure in
        // the pull renders the error. If the user backed out during loading, the level is no
        // longer LOADING_COUNTRY and is left alone. The value still enters the relay but is not
        // rendered, since backToWorld disposed the country subscription.
        val disposable = Single.zip(
                timerObservable(),
                geographyOverviewRepository.pullForCountry(selectedCountryCode),
                BiFunction<Long, GeographyOverview, GeographyOverview> {_, geo -> geo})
                .doOnSuccess { if (currentLevel == DrilldownLevel.LOADING_COUNTRY) currentLevel = DrilldownLevel.COUNTRY}
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { countryDataRelay.accept(it)},
                        {
                            doIfViewNotNull {
                                it.renderError()
                            }
                        }
                )

        addDisposable(disposable)
    }

    private fun onRegionSelected(code: String, displayString: String) {
        selectedRegionCode = code
        selectedRegionDisplayString = displayString

        removeDefaultDataDisposable()
        subscribeToRegionData()
        doIfViewNotNull {
            it.renderTransition()
        }

        // A region is pulled by both the stored country code and the region code, so the country
        // selection must already be set.
        val disposable = Single.zip(
                timerObservable(),
                geographyOverviewRepository.pullForRegion(selectedCountryCode, selectedRegionCode),
                BiFunction<Long, GeographyOverview, GeographyOverview> {_, geo -> geo})
                .doOnSuccess { if (currentLevel == DrilldownLevel.LOADING_REGION) currentLevel = DrilldownLevel.REGION}
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { regionDataRelay.accept(it)},
                        {
                            doIfViewNotNull {
                                it.renderError()
                            }
                        }
                )

        addDisposable(disposable)
    }

    /**
     * Observable.timer emits a single 0L after the delay, so singleOrError always succeeds here.
     */
    private fun timerObservable() : Single<Long> {
        return Observable.timer(DRILLDOWN_TRANSITION_TIME, TimeUnit.MILLISECONDS).singleOrError()
    }

    /**
     * The earlier subscription is disposed first so only one stream renders country data. The
     * display string is read at conversion time, so it reflects the latest selection.
     * distinctUntilChanged skips re-renders when a value converts to an equal view model.
     */
    private fun subscribeToCountryData() {
        countryDisposable.dispose()

        countryDisposable = countryDataRelay
                .map (
                        { detailsConverter.convertCountryData(it, selectedCountryDisplayString) }
                )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        {
                            doIfViewNotNull {
                                view -> view.renderViewModel(it)
                            }
                        },
                        { LOG.error("something broke down", it) }
                )
    }

    /**
     * Same pipeline as the country level, using the region relay and converter.
     */
    private fun subscribeToRegionData() {
        regionDisposable.dispose()

        regionDisposable = regionDataRelay
                .subscribeOn(Schedulers.computation())
                .map (
                        { detailsConverter.convertRegionData(it, selectedRegionDisplayString)}
                )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            doIfViewNotNull {
                                view -> view.renderViewModel(it)
                            }
                        },
                        { LOG.error("something broke down", it) }
                )
    }

    /**
     * From a loading level, back also goes up a level, leaving the pending pull with no subscriber
     * that renders it.
     */
    fun onBackClicked() {
        when (currentLevel) {
            DrilldownLevel.WORLD -> router.closeScreen()
            DrilldownLevel.LOADING_COUNTRY -> backToWorld()
            DrilldownLevel.COUNTRY -> backToWorld()
            DrilldownLevel.LOADING_REGION -> backToCountry()
            DrilldownLevel.REGION -> backToCountry()
        }
    }

    /**
     * The world view is restored by re-subscribing the base presenter's relays and replaying its
     * data.
     */
    private fun backToWorld() {
        currentLevel = DrilldownLevel.WORLD
        countryDisposable.dispose()
        subscribeToRelays()
        dataRelay.replay()
    }

    /**
     * Re-subscribing already delivers the relay's cached value; the explicit accept then pushes
     * the same value again, which distinctUntilChanged suppresses if it converts to an equal view
     * model.
     */
    private fun backToCountry() {
        currentLevel = DrilldownLevel.COUNTRY
        regionDisposable.dispose()
        subscribeToCountryData()
        countryDataRelay.accept(countryDataRelay.value!!)
    }
}
