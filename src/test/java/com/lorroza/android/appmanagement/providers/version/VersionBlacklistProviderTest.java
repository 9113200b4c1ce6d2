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

  private String manifest = "{}";
  private final FakeServer server = new FakeServer(request -> new FakeServer.Reply(200, manifest));
  private final Application application = RuntimeEnvironment.getApplication();

  private static String manifest(String minimum, String blacklist, boolean withStoreLink) {
    return "{\"productName\":\"analytics\",\"platformName\":\"android\",\"minimumVersion\":\"" + minimum
        + "\",\"blacklist\":" + blacklist + ",\"options\":{"
        + (withStoreLink ? "\"store-link\":\"market://details\"," : "") + "\"upgrade-title\":\"Time to upgrade\"}}";
  }

  private List<ProviderModel> promptsFor(String appVersion) {
    return new VersionBlacklistProvider(application, server.clientDepot(application).getRetrofitter(),
        "Analytics", appVersion).get().test().assertNoErrors().assertComplete().values();
  }

  @Test
  public void versionsBelowTheMinimumOrBlacklistedExactlyGetTheUpgradePrompt() {
    manifest = manifest("2.10.0", "[\"2.10.3\"]", true);
    for (String version : new String[] {"2.9.9", "2.10.3"}) {
      List<ProviderModel> prompts = promptsFor(version);
      assertEquals(version, 1, prompts.size());
      assertEquals("Time to upgrade", prompts.get(0).getTitle());
      assertFalse(prompts.get(0).getDismissable());
    }
    assertEquals("/api/2/mobile-platforms/android/products/analytics/app-manifest",
        server.requests.get(0).url().encodedPath());
  }

  @Test
  public void supportedVersionsAndFailedOrIncompleteLookupsGetNoPrompt() {
    manifest = manifest("2.9.5", "[\"2.10\"]", true);
    assertEquals(0, promptsFor("2.10.0").size());
    manifest = manifest("9.0.0", "[]", false);
    assertEquals(0, promptsFor("2.10.0").size());
    manifest = "not json";
    assertEquals(0, promptsFor("2.10.0").size());
  }
}
