/*
 * Tracks which Squarespace host environment the app talks to and keeps its OAuth token in step.
 * The constructor seeds an EnvManager with a default environment; set swaps in a new environment
 * and, when a token name is given, switches tokens; reset returns the EnvManager to its reset
 * state and clears all tokens. The getters read the current environment on each call, so they
 * reflect the latest set or reset.
 */
package com.lorroza.android.squarespaceapi;

import android.annotation.SuppressLint;
import android.app.Application;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.api.environments.EnvManager;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;

public class HostManager {
  private static final Logger LOG = new Logger(HostManager.class);

  private final EnvManager environmentManager;
  private final TokenManager tokenManager;

  HostManager(Application context,
              TokenManager tokenManager,
              String defaultEnvName,
              String defaultEnvScheme,
              String defaultEnvHost) {
    this.tokenManager = tokenManager;
    Env defaultEnv = new Env(defaultEnvName, defaultEnvScheme, defaultEnvHost);
    environmentManager = new EnvManager(context, defaultEnv);
  }


  @SuppressLint("ApplySharedPref")
  public void set(String environmentName, String environmentScheme, String environmentHost,
                  String tokenName) throws Exception {

    Env newEnv = new Env(environmentName, environmentScheme, environmentHost);
    // The environment is applied first and unconditionally, so a blank token name still changes
    // hosts while leaving whatever token was active in place.
    environmentManager.setEnvironment(newEnv);

    // Only switch tokens if a token was actually provided.
    if (!Utils.isBlank(tokenName)) {
      tokenManager.setOAuthToken(tokenName);
    }

  }

  @SuppressLint("ApplySharedPref")
  public void reset() {
    environmentManager.reset();
    tokenManager.clearAll();
  }

  public String getHostEnvironmentName() {
    return environmentManager.getEnvironment().getName();
  }

  public String getHostScheme() {
    return environmentManager.getEnvironment().getScheme();
  }

  public String getHostUrl() {
    return environmentManager.getEnvironment().getHost();
  }

}
