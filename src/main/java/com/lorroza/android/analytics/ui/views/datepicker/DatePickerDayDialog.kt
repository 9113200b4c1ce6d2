/*
 * An AlertDialog that holds a themed DatePicker for picking a single day. It converts the UTC
 * start, minimum and maximum dates to local time for the picker, and turns the chosen day back
 * into UTC for the listener. Both a date change in the picker and the OK button go through
 * validateSelectionAndUpdateListener. That method clamps the day, dismisses the dialog and calls
 * the listener, so the first date the user changes closes the dialog.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.ui.extensions.applyFont
import com.lorroza.android.analytics.ui.extensions.applyTypeface
import com.lorroza.android.analytics.ui.extensions.forceWidth
import com.lorroza.android.analytics.ui.extensions.getResId
import com.lorroza.android.analytics.ui.extensions.setButton
import com.lorroza.android.ui.typeface.util.AvailableTypeface
import org.joda.time.DateTime

class DatePickerDayDialog(context: Context,
                          utcStartDate: DateTime,
                          utcMinDate: DateTime,
                          utcMaxDate: DateTime,
                          private val listener: (DateTime) -> Unit) : AlertDialog(context) {
    private val localStartDate = TimePeriodUtils.utcTimeToLocalTime(utcStartDate)
    private val localMinDate = TimePeriodUtils.utcTimeToLocalTime(utcMinDate)
    /**
     * Example: if utcMaxDate converts to local midnight on March 10, the picker's maximum becomes
     * 23:59:59.999 on March 9, so March 9 is the last day that can be picked.
     */
    private val localMaxDate = TimePeriodUtils.utcTimeToLocalTime(utcMaxDate).minusMillis(1) // the end of the range is exclusive

    private lateinit var datePicker: DatePicker

    init {
        // initLayout creates datePicker and must run before initPickers, which configures it.
        initLayout()
        initPickers()
    }

    private fun initLayout() {
        val view = layoutInflater.inflate(R.layout.view_date_day_picker, null) as LinearLayout
        setView(view)

        val customThemeId = context.getResId(R.attr.datePickerDialogStyle)

        // The theme wrapper applies the style from datePickerDialogStyle to the picker only.
        datePicker = DatePicker(ContextThemeWrapper(context, customThemeId))

        view.addView(datePicker)

        setButton(DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.date_picker_ok),
                DialogInterface.OnClickListener { _, _ -> validateSelectionAndUpdateListener(datePicker.year, datePicker.month, datePicker.dayOfMonth) })

        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.date_picker_cancel))
    }

    override fun show() {
        // The font and width changes come after super.show because getButton has no buttons to
        // return until the dialog has been created.
        super.show()
        datePicker.applyFont(AvailableTypeface.GOTHAM_BOOK)
        datePicker.forceWidth()

        getButton(DialogInterface.BUTTON_NEGATIVE).applyTypeface(AvailableTypeface.GOTHAM_BOOK)
        getButton(DialogInterface.BUTTON_POSITIVE).applyTypeface(AvailableTypeface.GOTHAM_BOOK)
    }

    private fun initPickers() {
        datePicker.apply {
            minDate = localMinDate.millis
            maxDate = localMaxDate.millis
            // Joda months run from 1 to 12 and DatePicker months from 0 to 11, which is why 1 is
            // subtracted here and added back in validateSelectionAndUpdateListener.
            init(localStartDate.year, localStartDate.monthOfYear - 1, localStartDate.dayOfMonth, DatePicker.OnDateChangedListener { picker, year, monthOfYear, dayOfMonth -> validateSelectionAndUpdateListener(year, monthOfYear, dayOfMonth) })
        }
    }

    /**
     * This function is called both by the picker's on change listener, and the OK dialog
     * button.
     */
    private fun validateSelectionAndUpdateListener(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var newSelectedDate = TimePeriodUtils.toLocalTime(year, monthOfYear + 1, dayOfMonth)

        // A day before the minimum is moved up to the minimum. A day after the maximum is replaced
        // by the start of today in local time, not by the maximum.
        if (newSelectedDate.isBefore(localMinDate)) {
            newSelectedDate = localMinDate
        } else if (newSelectedDate.isAfter(localMaxDate)) {
            newSelectedDate = TimePeriodUtils.localNow().withTimeAtStartOfDay()
        }

        // The dialog is dismissed before the listener receives the UTC result.
        dismiss()

        listener(TimePeriodUtils.localToUtcTime(newSelectedDate))
    }
}
