// Stand-in for the crash-report SDK's core settings (com.crashlytics.android.core.CrashlyticsCore),
// which is not served here: holds whether reporting is disabled.
package com.crashlytics.android.core;

public class CrashlyticsCore {

  private final boolean disabled;

  private CrashlyticsCore(boolean disabled) {
    this.disabled = disabled;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public static class Builder {
    private boolean disabled;

    public Builder disabled(boolean disabled) {
      this.disabled = disabled;
      return this;
    }

    public CrashlyticsCore build() {
      return new CrashlyticsCore(disabled);
    }
  }
}
