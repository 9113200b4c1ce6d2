/*
 * Builds short identity strings for the running app, the OS level and the device, plus a display
 * version text.
 */
package com.lorroza.android.analytics.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorroza.android.analytics.R;

import java.util.Locale;

public class AndroidUtils {
  public static String getAppHeader(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
      String appName = context.getApplicationInfo().loadLabel(pm).toString();
      // Slashes in the label become spaces so the single '/' separates name from version, e.g.
      // label "A/B" with version "1.0" gives "A B/1.0".
      return appName.replace('/', ' ') + "/" + info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A failed package lookup surfaces as an unchecked exception, with the original as its
      // cause.
      throw new RuntimeException(e.getMessage(), e);
    }
  }

  public static String getOsHeader() {
    return "android/" + Build.VERSION.SDK_INT;
  }

  public static String getHardwareHeader() {
    return Build.PRODUCT + "," + Build.MODEL;
  }

  public static String getVersionText() {
    // Locale.US keeps the digits ASCII whatever the device locale.
    return String.format(Locale.US, "v%1$s (%2$d)", getVersionName(), 1902070001);
  }

  public static String getAppLabel(Context context) {
    return context.getString(R.string.app_name);
  }

  public static String getVersionName() {
    return "2.7.0";
  }
}
