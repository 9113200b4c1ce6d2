/*
 * Drives TosProvider against a FakeServer whose answer is whatever `status` holds when a request
 * arrives, so the test can change the reply between calls. prompts() subscribes through a
 * TestObserver, requires completion without error, and counts the emitted prompts. server.requests
 * then shows which calls reached the network.
 */
package com.lorroza.android.appmanagement.providers.tos;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lorroza.android.squarespaceapi.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TosProviderTest {

  private FakeServer.Reply status;
  private final FakeServer server = new FakeServer(request -> status);
  private final Application application = RuntimeEnvironment.getApplication();
  /**
   * The provider keeps its state in the "management_prefs" file.
   */
  private final TosProvider provider = new TosProvider(application,
      application.getSharedPreferences("management_prefs", Context.MODE_PRIVATE),
      server.clientFactory(application).getRetrofitter());

  @Test
  public void termsTheServerCallsAcceptedAreRememberedButAFailedLookupIsRetried() {
    // A 500 completes with no prompt and no error. Then a 200 saying no re-acceptance is needed
    // gives no prompt either. The third call sends no request, so the total stays at 2: the
    // failure was not remembered but the successful answer was.
    status = new FakeServer.Reply(500, "{}");
    assertEquals(0, prompts());
    status = new FakeServer.Reply(200, "{\"shouldReaccept\":false}");
    assertEquals(0, prompts());
    assertEquals(0, prompts());
    assertEquals(2, server.requests.size());
  }

  private int prompts() {
    return provider.get().test().assertNoErrors().assertComplete().values().size();
  }
}
