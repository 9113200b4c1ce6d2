/*
 * Persists one installation id string in preferences under a fixed key. The setter and getter go
 * straight through the accessor, so a read returns whatever was last set, with no copy held in
 * this class.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class MetaDataStore {

  private static final Logger LOG = new Logger(MetaDataStore.class);

  private static final String INSTALLATION_ID = "installationId";

  private final PreferenceAccessor preferenceAccessor;

  public MetaDataStore(PreferenceAccessor preferenceAccessor) {
    this.preferenceAccessor = preferenceAccessor;
  }

  public void setInstallationId(String id) {
    preferenceAccessor.set(INSTALLATION_ID, id);
  }

  public String getInstallationId() {
    return preferenceAccessor.getString(INSTALLATION_ID);
  }

}
