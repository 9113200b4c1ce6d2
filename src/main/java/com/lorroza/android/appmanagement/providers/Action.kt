/*
 * Pairs a button title with the work it runs and says whether the dialog closes afterwards.
 */
package com.lorroza.android.appmanagement.providers

data class Action(val title: String, val actionItem: ActionItem, val dismissesOnCompletion: Boolean)
