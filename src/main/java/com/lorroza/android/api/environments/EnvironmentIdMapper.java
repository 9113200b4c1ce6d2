/*
 * Picks a client id from an EnvironmentIdProvider for an Environment constant name, with
 * DEVELOPMENT using the local id.
 */
package com.lorroza.android.api.environments;

import com.lorroza.android.commons.util.Logger;

public class EnvironmentIdMapper {
  private static final Logger LOG = new Logger(EnvironmentIdMapper.class);

  public static String getIdForEnvironmentName(String environmentName, EnvironmentIdProvider idProvider) {
    String clientId;
    try {
      // A name that is null or matches no constant throws here and is caught below, so the
      // production id is returned instead of an error.
      Environment environment = Environment.valueOf(environmentName);
      switch (environment) {
        case DEVELOPMENT:
          clientId = idProvider.getLocalClientId();
          break;
        case QA:
          clientId = idProvider.getQAClientId();
          break;
        case STAGING:
          clientId = idProvider.getStageClientId();
          break;
        case CUSTOM:
          clientId = idProvider.getCustomClientId();
          break;
        case PRODUCTION:
        default:
          clientId = idProvider.getProdClientId();
          break;
      }
    } catch (Exception e) {
      LOG.error("Error mapping environment name to environment", e);
      clientId = idProvider.getProdClientId();
    }
    return clientId;
  }
}
