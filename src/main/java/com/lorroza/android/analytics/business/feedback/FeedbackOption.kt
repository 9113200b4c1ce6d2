package com.lorroza.android.analytics.business.feedback

/**
 * Where the user came to the feedback screen from. The code is what GeneralDataStore keeps; the
 * value is what the ticket's feedback-option field receives.
 */
enum class FeedbackOption(val code: Int, val value: String) {
    MENU(0, "menu"),
    BAD(1, "bad"),
    MEH(2, "meh"),
    GOOD(3, "good");

    companion object {
        /**
         * A code never stored (-1) or unknown is taken as MENU, the one entry that needs no rating.
         */
        fun fromCode(code: Int): FeedbackOption = values().firstOrNull { it.code == code } ?: MENU
    }
}
