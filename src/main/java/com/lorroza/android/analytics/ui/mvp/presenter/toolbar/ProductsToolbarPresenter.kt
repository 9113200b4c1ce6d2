/*
 * Keeps the products toolbar in step with the products data state. After activation, each state
 * emitted by ProductsRepositoryRelay chooses between a no-permission rendering and the normal one.
 * Back closes the screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView
import com.lorroza.android.squarespaceapi.ApiPermissionException
import javax.inject.Inject

class ProductsToolbarPresenter @Inject constructor(private val router: Router,
                                                   private val dataRelay: ProductsRepositoryRelay)
    : BasePresenter<ProductsToolbarView>() {

    override fun activate() {
        super.activate()
        // Only a failed state whose throwable is an ApiPermissionException gets
        // renderNoPermission; any other failure, and every non-failed state, calls render(). The
        // subscription is registered with addDisposable.
        addDisposable(dataRelay.relay.subscribe { state ->
            if (state.isFailed && state.throwable is ApiPermissionException) {
                doIfViewNotNull { view -> view.renderNoPermission() }
            } else {
                doIfViewNotNull { view -> view.render() }
            }
        })
    }

    fun onBackClicked() {
        router.closeScreen()
    }
}
