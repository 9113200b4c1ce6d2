// Stand-in for the help-desk SDK's core entry point (zendesk.core.Zendesk), which is not served
// here: keeps the account settings given to init and the identity of the session.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
  INSTANCE;

  private Context context;
  private String zendeskUrl;
  private String applicationId;
  private String clientId;
  private AnonymousIdentity identity;

  public void init(Context context, String zendeskUrl, String applicationId, String clientId) {
    this.context = context.getApplicationContext();
    this.zendeskUrl = zendeskUrl;
    this.applicationId = applicationId;
    this.clientId = clientId;
  }

  public void setIdentity(AnonymousIdentity identity) {
    this.identity = identity;
  }

  public boolean isInitialized() {
    return context != null && zendeskUrl != null && applicationId != null && clientId != null;
  }

  public AnonymousIdentity getIdentity() {
    return identity;
  }

  public String getZendeskUrl() {
    return zendeskUrl;
  }
}
