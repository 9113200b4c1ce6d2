/*
 * Shows up to three title lines, a footer, and login and debug buttons. The text properties are
 * observables whose setters write straight into the child TextViews, so the layout must be
 * inflated before any of them is assigned. Title lines that are null or blank are set to GONE. The
 * view pads itself by the system window insets. On its first pre-draw it fades and slides the
 * visible title lines in, each one staggered by a delay.
 */
package com.lorroza.android.onboarding.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lorroza.android.onboarding.R
import com.lorroza.android.ui.utils.VisualUtils
import kotlin.properties.Delegates

class WelcomeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Each assignment runs setTextOrHide, so null or blank text removes line one from the layout.
   */
  internal var titleText1 by Delegates.observable<CharSequence?>(null) { _, _, new ->
    findViewById<TextView>(R.id.welcomeTextViewLineOne).setTextOrHide(new)
  }
  internal var titleText2 by Delegates.observable<CharSequence?>(null) { _, _, new ->
    findViewById<TextView>(R.id.welcomeTextViewLineTwo).setTextOrHide(new)
  }
  internal var titleText3 by Delegates.observable<CharSequence?>(null) { _, _, new ->
    findViewById<TextView>(R.id.welcomeTextViewLineThree).setTextOrHide(new)
  }
  /**
   * Unlike the title lines, the footer is never hidden; null only clears its text.
   */
  internal var footerText by Delegates.observable<CharSequence?>(null) { _, _, new ->
    findViewById<TextView>(R.id.welcomeViewFooterText).apply {
      text = new
    }
  }

  /**
   * Invoked from the button click listeners wired in init; when null, the click does nothing.
   */
  internal var loginClickListener: (() -> Unit)? = null
  internal var debugClickListener: (() -> Unit)? = null

  /**
   * A single interpolator is shared by every line animation and created on the first animateIn.
   */
  private val interpolator by lazy { DecelerateInterpolator() }

  init {
    // This must run before the default assignments below, because their observers look up child
    // views that exist only after inflation.
    View.inflate(context, R.layout.onboarding_welcome_view, this)

    // Pad the layout by the system window insets.
    setCutoutMarginIfEnabled()

    // Apply defaults.
    titleText1 = null
    // Observable setters fire even when the value is unchanged, so these null assignments start
    // every title line as GONE.
    titleText2 = null
    titleText3 = null
    // This is the default footer; OnboardingView replaces it only when its footer attribute is
    // set.
    footerText = context.getString(R.string.onboarding_signup_on_desktop)

    // Wire listeners.
    findViewById<Button>(R.id.welcomeViewLoginButton)
      .setOnClickListener { loginClickListener?.invoke() }

    findViewById<View>(R.id.welcomeViewDebugButton)
      .setOnClickListener { debugClickListener?.invoke() }

    // Hide and show to animate in.
    VisualUtils.addOnPreDrawObserver(this) { animateIn() }
  }

  /**
   * Top padding is the top inset plus the logo margin (for example, a 24 px inset and a 16 px
   * margin give 40 px). Horizontal padding is forced to 0, and the insets are returned unchanged.
   */
  private fun setCutoutMarginIfEnabled() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
      val topInset = insets.systemWindowInsetTop
      val bottomInset = insets.systemWindowInsetBottom
      val marginTop = resources.getDimensionPixelSize(R.dimen.onboarding_logo_margin)
      setPadding(0, topInset + marginTop, 0, bottomInset)
      insets
    }
  }

  /**
   * Only lines that are VISIBLE take part, so hidden lines neither animate nor count toward the
   * stagger.
   */
  private fun animateIn() {
    val textViews = listOf<TextView>(
      findViewById(R.id.welcomeTextViewLineOne),
      findViewById(R.id.welcomeTextViewLineTwo),
      findViewById(R.id.welcomeTextViewLineThree)
    ).filter { it.visibility == View.VISIBLE }
    // Each line's delay is 200 * index / count in integer math; with three lines that gives 0, 66
    // and 133 ms, and with one line, 0 ms.
    textViews
      .onEach {
        // Start setting all views to fully transparent, because they're visible by default
        it.alpha = ALPHA_TRANSPARENT
        // Animate them from ontop of the screen (-30f) to their actual position
        it.translationY = ANIM_START_TRANSLATION_Y
      }.forEachIndexed { index, view ->
        // Calculate the offset.
        animateTextView(view, ANIM_DURATION * index / textViews.size)
      }
  }

  /**
   * The property animator starts on its own without a start() call, moving each line from -30 to 0
   * and alpha from 0 to 1 over 200 ms.
   */
  private fun animateTextView(view: View, delay: Long) {
    view.animate()
      // Move the view back from ontop of the screen to their actual position
      .translationY(ANIM_END_TRANSLATION_Y)
      // Apply the offset delay.
      .setStartDelay(delay)
      // Fade in to reach opaque alpha.
      .alpha(ALPHA_OPAQUE)
      .setDuration(ANIM_DURATION)
      .setInterpolator(interpolator)
  }

  /**
   * Using isNullOrBlank means whitespace-only text hides the line as well.
   */
  private fun TextView.setTextOrHide(sequence: CharSequence?) {
    text = sequence
    visibility =
      if (sequence.isNullOrBlank()) GONE else VISIBLE
  }
}

/** Alpha values. */
private const val ALPHA_OPAQUE = 1f
private const val ALPHA_TRANSPARENT = 0f

/** Translation values. */
private const val ANIM_START_TRANSLATION_Y = -30f
/**
 * The end values match a view's resting state, so finished lines sit at their laid-out position.
 */
private const val ANIM_END_TRANSLATION_Y = 0f

/** Animation duration. */
private const val ANIM_DURATION = 200L
