package com.lorroza.android.appmanagement.providers.tos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.lorroza.android.appmanagement.R;
import com.lorroza.android.appmanagement.providers.ProviderModel;
import com.lorroza.android.squarespaceapi.FakeServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TosProviderTest {

  private FakeServer.Reply status = new FakeServer.Reply(200, "{\"shouldReaccept\":true}");
  private final FakeServer server = new FakeServer(request ->
      request.method().equals("GET") ? status : new FakeServer.Reply(200, "{}"));
  private final Application application = RuntimeEnvironment.getApplication();
  private TosProvider provider;

  @Before
  public void setUp() {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    provider = new TosProvider(application,
        application.getSharedPreferences("management_prefs", Context.MODE_PRIVATE),
        server.clientDepot(application).getRetrofitter());
  }

  @After
  public void tearDown() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  private List<ProviderModel> prompts() {
    return provider.get().test().assertNoErrors().assertComplete().values();
  }

  @Test
  public void changedTermsArePromptedUntilAcceptedAndThenNotFetchedAgain() {
    ProviderModel model = prompts().get(0);
    assertEquals(application.getString(R.string.lib_app_management_tos_title), model.getTitle());
    assertFalse(model.getDismissable());

    model.getAction().getActionItem().getActionCompletable().test().assertComplete();
    assertEquals(0, prompts().size());
    List<String> requests = new ArrayList<>();
    for (Request request : server.requests) {
      requests.add(request.method() + " " + request.url().host() + request.url().encodedPath());
    }
    assertEquals(Arrays.asList("GET oauth.lorroza.test/api/accepted-terms/standard",
        "POST oauth.lorroza.test/api/accepted-terms/standard"), requests);
  }

  @Test
  public void termsTheServerCallsAcceptedAreRememberedButAFailedLookupIsRetried() {
    status = new FakeServer.Reply(500, "{}");
    assertEquals(0, prompts().size());
    status = new FakeServer.Reply(200, "{\"shouldReaccept\":false}");
    assertEquals(0, prompts().size());
    assertEquals(0, prompts().size());
    assertEquals(2, server.requests.size());
  }
}
