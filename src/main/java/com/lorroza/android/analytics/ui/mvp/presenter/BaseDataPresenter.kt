/*
 * Drives a screen from a repository relay. activate initializes the relay once, clears earlier
 * subscriptions, subscribes to the relay on the IO scheduler and delivers each loading state to
 * render on the main thread. Failed states go to handleError, which shows the no-permission state,
 * cached data with its refresh time, or an error. Data is converted to a view model on the
 * computation scheduler and handed back to the main thread for the view. The view is held weakly,
 * so view calls are skipped once it is gone, and deactivate clears everything in the composite.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.repositoryrelay.LoadingState
import com.lorroza.android.analytics.repositoryrelay.RepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.util.DisposableUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Base presenter for screens that display model data. It subscribes to a data relay, converts the loaded data into a
 * view model and renders it, or the loading, error and no-permission states, to the view.
 */
abstract class BaseDataPresenter<T : BaseDataView<V>, D : DataModel, V : ViewModel>
protected constructor(
    protected val dataRelay: @JvmSuppressWildcards RepositoryRelay<D>,
    protected val converter: @JvmSuppressWildcards Converter<D, V>
)
    : ScopedPresenter<T> {

    /**
     * Null before setView is called or after the view has been garbage collected, so every view
     * call goes through ?. and does nothing then.
     */
    private val nullableView: T?
        get() = viewWeakReference?.get()
    private var viewWeakReference: WeakReference<T>? = null
    /**
     * Set by initialize, so the relay is initialized only on the first activate and not on each
     * visibility change.
     */
    private var initialized = false
    private var compositeDisposable = CompositeDisposable()
    /**
     * Kept separately so removeDefaultDataDisposable can drop just the relay subscription while
     * other disposables in the composite stay.
     */
    private var defaultDataDisposable = Disposables.empty()

    override fun setView(view: T) {
        viewWeakReference = WeakReference(view)
    }


    override fun deactivate() {
        compositeDisposable.clear()
    }

    override fun activate() {
        if (!initialized) {
            initialize()
        }

        // Clearing first means repeated activate calls, such as each time the view becomes
        // visible, leave one relay subscription instead of stacking them.
        deactivate()
        subscribeToRelays()
    }

    protected open fun initialize() {
        dataRelay.initialize()
        initialized = true
    }

    fun onViewVisibilityChanged(visible: Boolean) {
        if (visible) {
            activate()
            // Runs after activate has subscribed, so states published by the refresh reach the new
            // subscription.
            dataRelay.requestRefreshIfOutdated()
        } else {
            deactivate()
        }
    }

    protected fun subscribeToRelays() {
        defaultDataDisposable = dataRelay.relay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dataState -> render(dataState) }, { throwable ->
                LOG.error("Error occurred during relay publish", throwable)
                nullableView?.renderError()
            })

        addDisposable(defaultDataDisposable)
    }

    protected fun removeDefaultDataDisposable() {
        DisposableUtils.safelyDispose(defaultDataDisposable)
        compositeDisposable.remove(defaultDataDisposable)
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun Disposable.addToComposite() {
        compositeDisposable.add(this)
    }

    protected fun doIfViewNotNull(whenViewNotNull: (T) -> Unit) {
        nullableView?.apply {
            whenViewNotNull(this)
        }
    }

    /**
     * Renders a data state to the view: the loading state, the data model or the cached data, unless the state has
     * failed.
     *
     * @param dataState The data state to render.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun render(dataState: LoadingState<out D>) {
        // Order matters. A failed state wins even if it carries data, and loading wins over data,
        // so a state with loading true and a dataModel shows only loading; dataModel is preferred
        // over cachedData.
        when {
            dataState.isFailed -> {
                handleError(dataState)
            }
            dataState.loading -> nullableView?.renderLoading()
            dataState.dataModel != null -> renderModel(dataState.dataModel!!)
            dataState.cachedData != null -> renderModel(dataState.cachedData!!.data as D)
        }
    }

    private fun handleError(dataState: LoadingState<out D>) {
        // A permission error shows the no-permission state even when cached data exists.
        if (dataState.throwable is ApiPermissionException) {
            nullableView?.renderNoPermission()
        } else {
            val cachedData = dataState.cachedData
            if (cachedData != null) {
                // Unlike the non-failed branch, cached data shown after an error is converted
                // together with its formatted refresh timestamp.
                renderCachedModel(cachedData)
            } else {
                nullableView?.renderError()
            }
        }
    }

    private fun renderCachedModel(cachedData: CachedData<out D>) {
        Single.fromCallable({ convert(cachedData.data!!, cachedData.timestamp.formatRefreshTimestamp()) })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ renderViewModel(it) }, { throwable ->
                LOG.error("Error converting view model", throwable)
                nullableView?.renderError()
            })
    }

    private fun renderModel(data: D) {
        Single.fromCallable({ convert(data, null) })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ renderViewModel(it) }, { throwable ->
                LOG.error("Error converting view model", throwable)
                nullableView?.renderError()
            })
    }

    /**
     * The timestamp is null for fresh or cached data from a non-failed state, and the formatted
     * refresh time only for cached data after an error.
     */
    protected open fun convert(data: D, timestamp: String?): V = converter.convert(data, timestamp)

    protected open fun renderViewModel(viewModel: V) {
        nullableView?.renderViewModel(viewModel)
    }

    private fun Long.formatRefreshTimestamp(): String = FormatUtils.formatRefreshTimestamp(this)

    companion object {
        private val LOG = Logger(BaseDataPresenter::class.java)
    }
}
