/*
 * Checks and normalizes user-entered web addresses.
 */
package com.lorroza.android.analytics.util;

import android.net.Uri;
import android.util.Patterns;

public class UrlUtils {
  public static boolean isValid(String url) {
    return Patterns.WEB_URL.matcher(url).matches();
  }

  public static String prependHttpScheme(final String testUrlString) {
    Uri uri = Uri.parse(testUrlString);

    if (!testUrlString.regionMatches(true, 0, "http://", 0, 7)
        && !testUrlString.regionMatches(true, 0, "https://", 0, 8)) {
      uri = Uri.parse("http://" + testUrlString);
    }
    return uri.toString();
  }
}
