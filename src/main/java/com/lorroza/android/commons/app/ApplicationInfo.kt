/*
 * Holds the app's version name, version code, label and debug flag. These are given directly or
 * read through the Context constructor, which loads the package info once and hands it to a
 * private constructor. The computed strings join these values.
 */
package com.lorroza.android.commons.app

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.lorroza.android.commons.util.AppUtils

/**
 * A class that provides information about the application
 */
data class ApplicationInfo constructor( val versionName: String, val versionCode: Int, val appLabel: String, val isDebugBuild: Boolean) {

    /**
     * For example, the label "Notes" and the version "1.2.3" give "Notes/1.2.3".
     */
    val appString: String
        get() = "$appLabel/$versionName"

    /**
     * Reads the device's SDK level on each access and does not store it in the data class.
     */
    val osString: String
        get() = "android/${Build.VERSION.SDK_INT}"

    val buildVersion: String
        get() = "build=$versionCode"

    /**
     * @param context Context to retrieve the package version for
     */
    constructor(context: Context) : this(context.applicationContext, context.applicationContext.packageManager,
            context.applicationContext.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
    )

    /**
     * The label comes from the package's ApplicationInfo, and its CharSequence is converted to a
     * String.
     */
    private constructor(applicationContext: Context, packageManager: PackageManager, packageInfo: PackageInfo) : this(packageInfo.versionName,
            packageInfo.versionCode,
            packageManager.getApplicationLabel(packageInfo.applicationInfo).toString(),
            AppUtils.isDebugBuild(applicationContext))
}
