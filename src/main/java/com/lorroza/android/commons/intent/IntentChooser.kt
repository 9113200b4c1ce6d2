package com.lorroza.android.commons.intent

import android.content.Intent

/**
 * Utility for adjusting the behaviour of Android's default intent chooser
 * by ordering the intents to be displayed.
 */
class IntentChooser {

    var title: String? = null

    private val subIntents = mutableListOf<Intent>()

    /**
     * Returns this chooser so calls can be chained. The order of add calls sets the order in which
     * the options are displayed.
     */
    fun add(intent: Intent) = apply {
        subIntents.add(intent)
    }

    /**
     * Translates the added intents to a single Intent that can be used with
     * Android's startActivity methods.
     *
     * Android's [Intent.createChooser] method creates an intent that shows
     * the system's intent chooser. The title of that dialog is set to the
     * [title] specified. The first added intent will be the first option
     * displayed. All the subsequent intents are added into the intent as
     * extras using the [Intent.EXTRA_INITIAL_INTENTS] parcelable array.
     *
     * @throws [IllegalArgumentException] if there was no initial intent.
     */
    @Throws(IllegalArgumentException::class)
    fun asIntent(): Intent {
        // With intents A, B and C added, A becomes the chooser target and [B, C] goes into the
        // extra. The fail branch is reached only when nothing was added.
        return subIntents.firstOrNull()
            ?.let { Intent.createChooser(it, title) }
            ?.also { chooser ->
                chooser.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    subIntents.drop(1).toTypedArray()
                )
            }
            ?: fail()
    }

    private fun fail(): Nothing {
        throw IllegalArgumentException(
            "You must provide at least one intent via add(...) to use the ${IntentChooser::class.java.simpleName}"
        )
    }
}
