/*
 * Shows a list of products in a RecyclerView and hands loading, search filtering and selection to
 * an injected ProductsPresenter. Construction injects dependencies, inflates the layout, sets up
 * the adapter, dividers and pull-to-refresh, then runs the base init. While the view is attached,
 * it registers itself with the presenter and forwards toolbar search text to it; detaching stops
 * that forwarding. The presenter sends each ProductsViewModel to renderViewModel, and taps on
 * adapter rows go through actionRouter.throttle before they reach the presenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.ProductsAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.ProductsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.details.BaseDetailsView
import com.lorroza.android.commons.util.Logger
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_products.view.*

class ProductsView : BaseDetailsView, BaseDataView<ProductsViewModel>, ProductsAdapter.Callbacks {
  companion object {
    private val LOG = Logger(ProductsView::class.java)
  }

  @Inject
  lateinit var actionRouter: ActionRouter

  @Inject
  internal lateinit var presenter: ProductsPresenter

  private lateinit var productsAdapter: ProductsAdapter
  // Starts as an empty disposable, so onDetachedFromWindow can dispose it even when no search
  // subscription was ever made.
  private var searchDisposable = Disposables.empty()

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  private fun init(context: Context) {
    // Injection runs first, so presenter and actionRouter are set before any listener below can
    // call them. The context must be a BaseActivity, or this cast throws ClassCastException.
    ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    // Inflate before touching productsListRecyclerView, swipe_refresh_view or toolbar, since they come
    // from this layout.
    View.inflate(context, R.layout.view_products, this)
    ButterKnife.bind(this, this)

    val layoutManager = LinearLayoutManager(context)
    productsListRecyclerView.layoutManager = layoutManager
    productsAdapter = ProductsAdapter(this)
    productsListRecyclerView.adapter = productsAdapter

    val itemDecoration = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
    productsListRecyclerView.addItemDecoration(itemDecoration)
    // A swipe asks the presenter for fresh data, and the result comes back later through
    // renderViewModel.
    swipe_refresh_view.setOnRefreshListener {
      presenter.requestRefresh()
    }

    // The base init runs last, after the layout, adapter and listeners already exist.
    super.init(this)
  }

  override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    presenter.setView(this)
    // A new subscription is made on each attach, because the one from the last attach was disposed
    // on detach. Each emitted search string goes straight to the presenter's filter.
    searchDisposable = toolbar.searchObservable.subscribe { this.filterProducts(it) }
  }

  public override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    searchDisposable.dispose()
  }

  override fun renderViewModel(renderable: ProductsViewModel) {
    // Base views are reset before the adapter gets the new model.
    super.resetViews()
    productsAdapter.setProductsViewModel(renderable)
  }

  // region ProductsAdapter.Callbacks
  override fun onProductSelected(productId: String, productName: String) {
    // Each tap is wrapped in an Action so that actionRouter decides whether it runs. The presenter
    // only sees the taps the router lets through.
    actionRouter.throttle(Action { presenter.onProductSelected(productId, productName) })
  }

  override fun onAllSelected() {
    actionRouter.throttle(Action { presenter.onAllSelected() })
  }
  // endregion

  private fun filterProducts(text: String) {
    presenter.filterProducts(text)
  }
}
