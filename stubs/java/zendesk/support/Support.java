// Stand-in for the help-desk SDK's support entry point (zendesk.support.Support), which is not
// served here: gives the request provider once initialised with an initialised core.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
  INSTANCE;

  private final ProviderStore providerStore = new ProviderStore();
  private Zendesk zendesk;

  public void init(Zendesk zendesk) {
    this.zendesk = zendesk;
  }

  /** Null until init was called with an initialised core. */
  public ProviderStore provider() {
    return zendesk != null && zendesk.isInitialized() ? providerStore : null;
  }

  public static class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    ProviderStore() {
    }

    public RequestProvider requestProvider() {
      return requestProvider;
    }
  }
}
