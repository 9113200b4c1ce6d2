/*
 * Deprecated fixed list of server environments, each backed by an Env that supplies its name,
 * scheme and host. Display lists follow declaration order, so a position picked from displayNames
 * maps back through enumAtPosition. Strings parsed into constants must match constant names, not
 * display names.
 */
package com.lorroza.android.api.environments;

import android.net.Uri;

import com.annimon.stream.Stream;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

@Deprecated
public enum  Environment {
  PRODUCTION(Env.PRODUCTION), STAGING(Env.STAGING), DEVELOPMENT(Env.DEVELOPMENT), QA(Env.QA),
  CUSTOM(new Env("Custom", "", "")); // TODO: Does Custom even make sense as an Environment? Why is it hardcoded here and not configurable by the customer?

  private static final Logger LOG = new Logger(Environment.class);
  private static final int QA_MAX_RANGE = 11;

  private Env env;

  Environment(Env env) {
    this.env = env;
  }

  public String getHost() {
    return env.getHost();
  }

  public String getUrl() {
    // encodedAuthority inserts the host unchanged, so a host with a port such as "h:8080" stays
    // intact.
    return new Uri.Builder()
        .scheme(env.getScheme())
        .encodedAuthority(env.getHost())
        .build()
        .toString();
  }

  public String getScheme() {
    return env.getScheme();
  }

  public String getDisplayName() {
    return env.getName();
  }

  public static List<String> displayNames() {
    return Stream.of(Environment.values())
        .map(Environment::getDisplayName)
        .toList();
  }

  public static Environment enumAtPosition(int index) {
    return Environment.values()[index];
  }

  public static List<String> qaDisplayNames() {
    // The range end is exclusive, giving ten names: QA's display name followed by 1 through 10.
    return Stream.range(1, QA_MAX_RANGE)
        .map(integer -> QA.getDisplayName() + " " + String.valueOf(integer))
        .toList();
  }

  public static Environment parseFromString(String name) {
    try {
      // Unknown or null names are logged and fall back to PRODUCTION instead of throwing.
      return Environment.valueOf(name);
    } catch (Exception e) {
      LOG.error("Error parsing environment name: " + name, e);
      return PRODUCTION;
    }
  }
}
