/*
 * Holds one flag telling whether the user must accept the terms again.
 */
package com.lorroza.android.appmanagement.providers.tos.model

data class TOSResponse constructor(val shouldReaccept: Boolean)
