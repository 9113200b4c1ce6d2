package com.lorroza.android.analytics.ui.extensions

import androidx.appcompat.app.AlertDialog

/*
  Sets a dialog button whose click listener does nothing,
  using the shared [EmptyListener].
 */
fun AlertDialog.setButton(whichButton: Int, text: CharSequence) =
        setButton(whichButton, text, EmptyListener)
