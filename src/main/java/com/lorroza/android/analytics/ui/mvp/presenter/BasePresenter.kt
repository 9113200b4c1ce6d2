/*
 * Provides common presenter plumbing. The view is held through a weak reference, so the presenter
 * does not keep it alive, and nullableView yields null once it is collected. Subscriptions added
 * through addDisposable are cleared by deactivate, while activate does nothing here.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BasePresenter<T:BaseView> : ScopedPresenter<T> {

    protected val nullableView: T?
        get() = viewWeakReference?.get()
    private var viewWeakReference: WeakReference<T>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun activate() {}

    override fun setView(view: T) {
        viewWeakReference = WeakReference(view)
    }

    override fun deactivate() {
        // clear disposes the current subscriptions but leaves the composite usable, so disposables
        // can still be added after a later activate.
        compositeDisposable.clear()
    }

    protected fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        } else {
            // A null disposable is logged and skipped rather than added.
            LOG.error("Attempted to add null Disposable to composite")
        }
    }

    protected fun doIfViewNotNull(whenViewNotNull: (T) -> Unit) {
        nullableView?.apply {
            whenViewNotNull(this)
        }
    }

    companion object {
        private val LOG = Logger(BasePresenter::class.java)
    }
}
