/*
 * A products toolbar made of a back button, a title and a search field that can be opened. All of
 * its behaviour is set up when it is inflated from XML. Typed text reaches outside code as plain
 * strings through searchObservable. Pressing an editor action on the keyboard only hides the
 * keyboard. The injected presenter is given this view and activated on attach, then deactivated on
 * detach. The keyboard subscription is disposed on detach and made again on the next attach.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ProductsToolbarPresenter
import com.lorroza.android.analytics.ui.util.UIUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.products_toolbar.view.*

class ProductsToolbarView : LinearLayout, BaseView, ToolbarInterface {

    @Inject
    lateinit var presenter: ProductsToolbarPresenter

    // Both constructors need an AttributeSet, so this view can only be built from a layout and not
    // from code with just a Context.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    // Order matters here. The layout must be inflated into this view before ButterKnife binds and
    // before any synthetic view such as toolbarContainer is touched, because those children exist
    // only after inflation.
    private fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        LayoutInflater.from(context).inflate(R.layout.products_toolbar, this, true)
        ButterKnife.bind(this)
        toolbarContainer.elevation = this.context.resources.getDimension(R.dimen.toolbar_elevation)
        searchButton.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onSearchClicked() }))
        searchClearButton.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onClearSearchClicked() }))
        leftOptionButton.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onBackClicked() }))
        // This replaces the empty placeholder, so the first attach finds a non-null value and does
        // not subscribe twice.
        searchButtonDisposable = RxTextView.editorActionEvents(searchEditText)
                .subscribe { UIUtils.hideKeyboard(searchEditText, this.context) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The value is null only after a detach, so this brings back the keyboard-hiding
        // subscription when the view is attached again.
        if (searchButtonDisposable == null) {
            searchButtonDisposable = RxTextView.editorActionEvents(searchEditText)
                    .subscribe { UIUtils.hideKeyboard(searchEditText, this.context) }
        }
        // The view is set again on each attach before activate, so the presenter always renders
        // into this instance.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
        searchButtonDisposable?.dispose()
        // Setting it to null marks it for the next onAttachedToWindow to subscribe again.
        searchButtonDisposable = null
    }

    //------------------------------------------
    // Search Functionality
    //------------------------------------------

    private var searchButtonDisposable: Disposable? = Disposables.empty()
    // Lazy, so searchEditText is first read only when something accesses this, which is after
    // inflation. Each event's text is turned into a String.
    val searchObservable: Observable<String> by lazy {
        RxTextView.textChangeEvents(searchEditText)
                .map { it.text().toString() }
    }

    // Switches to search mode by swapping the title and search button for the search field.
    // Nothing in this class switches back.
    private fun onSearchClicked() {
        searchContainer.visibility = View.VISIBLE
        toolbarTitle.visibility = View.GONE
        searchButton.visibility = View.GONE
        UIUtils.requestKeyboardDelayed(searchEditText, context, 100)
        searchEditText.requestFocus()
    }

    private fun onClearSearchClicked() {
        // The change to empty text reaches searchObservable subscribers like any other edit.
        searchEditText.setText("")
    }

    protected fun onBackClicked() {
        presenter.onBackClicked()
    }

    // Hides the whole buttonContainer, so its buttons cannot be pressed. Only render() shows it
    // again.
    fun renderNoPermission() {
        buttonContainer.visibility = View.GONE
    }

    fun render() {
        buttonContainer.visibility = View.VISIBLE
    }

    // The title passed in is ignored, so toolbarTitle shows whatever the layout sets.
    override fun renderTitle(title: String) {
        /* stub */
    }
}
