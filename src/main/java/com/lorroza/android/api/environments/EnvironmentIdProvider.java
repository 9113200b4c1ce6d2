/*
 * Supplies the client id for each environment, as EnvironmentIdMapper selects.
 */
package com.lorroza.android.api.environments;

public interface EnvironmentIdProvider {
  String getLocalClientId();
  String getQAClientId();
  String getStageClientId();
  String getProdClientId();
  String getCustomClientId();
}
