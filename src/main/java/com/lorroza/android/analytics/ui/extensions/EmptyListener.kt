package com.lorroza.android.analytics.ui.extensions

import android.content.DialogInterface

/*
  No-op [android.content.DialogInterface.OnClickListener].

  Helper extension functions that utilize the listener should all
  use this instance of an [OnClickListener].
 */
internal object EmptyListener : DialogInterface.OnClickListener {
    /**
     * One shared instance, so no listener is allocated per button.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
