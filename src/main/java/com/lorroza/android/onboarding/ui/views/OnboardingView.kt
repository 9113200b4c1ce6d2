/*
 * Hosts a WelcomeView over a full-size background image and configures both from XML attributes
 * read once in init. Glide loads the background resource id into the image view, which also lets
 * animated GIF backgrounds play. The three welcome lines and the footer text are passed to the
 * WelcomeView. That view's login and debug clicks are forwarded to this view's own listeners.
 */
package com.lorroza.android.onboarding.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorroza.android.onboarding.R

/**
 * A component which composes [WelcomeView] with a background (can be a GIF).
 */
class OnboardingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * These are read at click time by the lambdas installed in init, so assigning them after
   * construction still takes effect; null means the click is ignored.
   */
  internal var loginClickListener: (() -> Unit)? = null
  internal var debugClickListener: (() -> Unit)? = null

  init {
    View.inflate(context, R.layout.onboarding_view, this)

    // Parse style attributes.
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.OnboardingView)
    // Falls back to the black color resource when the attribute is absent, so Glide always
    // receives a valid id.
    val backgroundResourceId = attributes.getResourceId(
      R.styleable.OnboardingView_view_background,
      R.color.onboarding_black
    )
    // Any unset line is null, which makes WelcomeView hide the matching text view.
    val welcomeLine1 = attributes.getString(R.styleable.OnboardingView_welcome_text_1)
    val welcomeLine2 = attributes.getString(R.styleable.OnboardingView_welcome_text_2)
    val welcomeLine3 = attributes.getString(R.styleable.OnboardingView_welcome_text_3)
    val welcomeFooterText = attributes.getString(R.styleable.OnboardingView_welcome_text_footer)
    attributes.recycle()

    // Apply properties to views.

    // Automatically detect and play GIFs.
    Glide.with(this)
      .load(backgroundResourceId)
      .placeholder(R.color.onboarding_black)
      .into(findViewById<ImageView>(R.id.onboardingViewWelcomeImage))

    (findViewById<WelcomeView>(R.id.onboardingViewWelcomeView)).apply {
      this.titleText1 = welcomeLine1
      this.titleText2 = welcomeLine2
      this.titleText3 = welcomeLine3
      // The footer is only overridden when the attribute is present, so WelcomeView's default
      // footer string survives otherwise.
      welcomeFooterText?.let {
        this.footerText = it
      }
      // Wrapping the call in a lambda instead of copying the current value keeps later
      // reassignment of this view's listener working.
      this.loginClickListener = { this@OnboardingView.loginClickListener?.invoke() }
      this.debugClickListener = { this@OnboardingView.debugClickListener?.invoke() }
    }
  }
}
