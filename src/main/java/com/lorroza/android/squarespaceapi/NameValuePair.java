/*
 * A string pair for request parameters, read as name from first and value from second.
 */
package com.lorroza.android.squarespaceapi;

import android.util.Pair;

public class NameValuePair extends Pair<String, String> {
  public NameValuePair(final String first, final String second) {
    super(first, second);
  }

  public String getName() {
    return first;
  }

  public String getValue() {
    return second;
  }
}
