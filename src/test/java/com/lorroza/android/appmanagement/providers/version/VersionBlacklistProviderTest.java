/*
 * Checks VersionBlacklistProvider against a FakeServer that answers every request with 200 and the
 * current `manifest` text. The body can therefore be swapped per test before the provider runs.
 * promptsFor builds a new provider for the product "Analytics" and the given app version, waits
 * for completion without error, and returns the prompts it emitted.
 */
package com.lorroza.android.appmanagement.providers.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lorroza.android.appmanagement.providers.ProviderModel;
import com.lorroza.android.squarespaceapi.FakeServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionBlacklistProviderTest {

  /**
   * The server lambda reads this field at request time, so it must be set before promptsFor runs.
   */
  private String manifest = "{}";
  private final FakeServer server = new FakeServer(request -> new FakeServer.Reply(200, manifest));
  private final Application application = RuntimeEnvironment.getApplication();

  private List<ProviderModel> promptsFor(String appVersion) {
    return new VersionBlacklistProvider(application, server.clientFactory(application).getRetrofitter(),
        "Analytics", appVersion).get().test().assertNoErrors().assertComplete().values();
  }

  @Test
  public void aVersionBelowTheMinimumByNumberGetsTheUpgradePrompt() {
    // The minimum is compared by number: in the second part 9 is less than 10, so 2.9.9 is below
    // 2.10.0. As text, "2.9.9" would sort after "2.10.0". The one prompt cannot be dismissed.
    manifest = "{\"productName\":\"analytics\",\"platformName\":\"android\",\"minimumVersion\":\"2.10.0\","
        + "\"blacklist\":[],\"options\":{\"store-link\":\"market://details\"}}";
    List<ProviderModel> prompts = promptsFor("2.9.9");
    assertEquals(1, prompts.size());
    assertFalse(prompts.get(0).getDismissable());
  }

  @Test
  public void aFailedLookupGetsNoPrompt() {
    // A body that does not parse ends the lookup without a prompt and without an error.
    manifest = "not json";
    assertEquals(0, promptsFor("2.9.9").size());
  }
}
