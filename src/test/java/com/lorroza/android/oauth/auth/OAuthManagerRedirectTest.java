/*
 * Builds an OAuthManager on a bare activity with an OAuthLoginView, client ids and a FakeServer
 * that answers every request with 500. initialize() installs the manager's WebViewClient on the
 * view and loads the login URL. Each test then passes URLs through that client's
 * shouldOverrideUrlLoading and onPageFinished, read back through Robolectric's WebView shadow. The
 * consumer records navigation and errors, and this subclass also counts onWebViewLoaded calls in
 * `loads`.
 */
package com.lorroza.android.oauth.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebViewClient;

import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.oauth.utils.SocialPathInvalidException;
import com.lorroza.android.oauth.utils.UnknownOAuthRedirectKeyException;
import com.lorroza.android.squarespaceapi.FakeServer;
import com.lorroza.android.tracker.operational.RecordingOpEventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Redirects reach the login provider through the login WebView, as they do in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAuthManagerRedirectTest {

  private int loads;
  /**
   * A fresh consumer per test, so `loads` and the recorded errors start empty.
   */
  private final RecordingOAuthConsumer consumer = new RecordingOAuthConsumer() {
    @Override public void onWebViewLoaded() { loads++; }
  };
  private OAuthLoginView loginView;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A null attribute set is enough to construct the view in code.
    loginView = new OAuthLoginView(activity, null);
    EnvironmentIdProvider ids = new EnvironmentIdProvider() {
      @Override public String getLocalClientId() { return "local"; }
      @Override public String getQAClientId() { return "qa"; }
      @Override public String getStageClientId() { return "stage"; }
      @Override public String getProdClientId() { return "prod"; }
      @Override public String getCustomClientId() { return "custom"; }
    };
    // No request made during these tests succeeds.
    FakeServer server = new FakeServer(request -> new FakeServer.Reply(500, "{}"));
    // Without initialize() no client is installed and nothing is loaded, so redirect() and the URL
    // checks depend on it.
    new OAuthManager(activity, ids, server.clientFactory(activity.getApplication()), loginView, consumer,
        "squarespace-analytics", "session-1", new RecordingOpEventLogger()).initialize();
  }

  /**
   * true means the client took over the URL and the WebView does not load it.
   */
  private boolean redirect(String url) {
    return shadowOf(loginView).getWebViewClient().shouldOverrideUrlLoading(loginView, url);
  }

  @Test
  public void onlyTheOAuthSchemeAndHostAreIntercepted() {
    // The initial login URL carries the production client id.
    assertTrue(shadowOf(loginView).getLastLoadedUrl().contains("client_id=prod"));
    // An https URL and the right scheme with another host are both left to the WebView. Only the
    // oauth host is intercepted, and its "back" path makes the consumer navigate back without an
    // error.
    assertFalse(redirect("https://login.lorroza.test/help"));
    assertFalse(redirect("squarespace-mobile://elsewhere/connect"));
    assertTrue(redirect("squarespace-mobile://oauth/back"));
    assertTrue(consumer.navigatedBack);
    assertTrue(consumer.errors.isEmpty());
  }

  @Test
  public void badRedirectsAreReportedAndRestartTheFlowWithANewState() {
    // Each bad URL is intercepted, and the login page is loaded again at a different URL. Its
    // errors are reported in order: a blank social path gives SocialPathInvalidException and an
    // unknown key gives UnknownOAuthRedirectKeyException.
    for (String url : new String[] {
        "squarespace-mobile://oauth/social?path=%20",
        "squarespace-mobile://oauth/elsewhere"}) {
      String before = shadowOf(loginView).getLastLoadedUrl();
      assertTrue(redirect(url));
      assertNotEquals(before, shadowOf(loginView).getLastLoadedUrl());
    }
    List<Class<?>> reported = new ArrayList<>();
    for (Exception error : consumer.errors) {
      reported.add(error.getClass());
    }
    assertEquals(Arrays.asList(SocialPathInvalidException.class, UnknownOAuthRedirectKeyException.class), reported);
  }

  @Test
  public void thePageFinishingAfterAServerRedirectDuringItsLoadIsReportedLoaded() {
    // The login page redirects again before it has finished: the first finish is the redirect's, the second the page's.
    assertFalse(redirect("https://login.lorroza.test/login"));
    assertFalse(redirect("https://login.lorroza.test/login/"));
    // The redirect's finish is not counted and the page's finish is, so onWebViewLoaded fires
    // exactly once.
    WebViewClient client = shadowOf(loginView).getWebViewClient();
    client.onPageFinished(loginView, "https://login.lorroza.test/login");
    client.onPageFinished(loginView, "https://login.lorroza.test/login/");
    assertEquals(1, loads);
  }
}
