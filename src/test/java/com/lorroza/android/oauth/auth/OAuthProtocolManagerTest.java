package com.lorroza.android.oauth.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;

import com.lorroza.android.oauth.utils.CodeChallengeHelper;
import com.lorroza.android.oauth.utils.OAuthStateMismatchException;
import com.lorroza.android.squarespaceapi.FakeServer;

import java.security.MessageDigest;
import java.util.Base64;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAuthProtocolManagerTest {

  private final FakeServer server = new FakeServer(request ->
      request.url().encodedPath().equals("/api/1/login/oauth/provider/tokens")
          ? new FakeServer.Reply(200, "{\"token\":\"sentinel\"}")
          : new FakeServer.Reply(500, "{}"));
  private final OAuthLoginAttributes attributes = new OAuthLoginAttributes(
      "client-1", "/api/1/login/oauth/provider/authorize", "squarespace-mobile", "oauth", "/connect", "session-1");
  private OAuthProtocolManager manager;

  @Before
  public void setUp() {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    manager = new OAuthProtocolManager(
        server.clientDepot(RuntimeEnvironment.getApplication()), attributes, new RecordingOAuthConsumer());
    manager.initializeLoadUrl();
  }

  @After
  public void tearDown() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  @Test
  public void pkceVerifierExtendsTheStateAndItsChallengeIsTheUnpaddedUrlSafeSha256() throws Exception {
    String state = OAuthProtocolManager.Companion.generateStateVar();
    assertTrue(state.matches("[A-Za-z0-9]{64}"));
    assertNotEquals(state, OAuthProtocolManager.Companion.generateStateVar());

    String verifier = OAuthProtocolManager.Companion.generateCodeVerifier(state);
    assertTrue(verifier.matches(state + "=[A-Za-z0-9]{128}"));

    byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes("US-ASCII"));
    assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest),
        OAuthProtocolManager.Companion.generateCodeChallenge(verifier));
  }

  @Test
  public void authorizeUrlCarriesTheChallengeAndTheCodeExchangeSendsItsVerifier() throws Exception {
    Uri url = Uri.parse(manager.getOAuthUrl());
    assertEquals("login.lorroza.test", url.getAuthority());
    assertEquals("/api/1/login/oauth/provider/authorize", url.getPath());
    assertEquals("client-1", url.getQueryParameter("client_id"));
    assertEquals("squarespace-mobile://oauth/connect", url.getQueryParameter("redirect_uri"));

    manager.extractTokenAndRetrieveAccessToken(
        Uri.parse("squarespace-mobile://oauth/connect?code=abc&state=" + url.getQueryParameter("state")),
        e -> {
          throw new AssertionError("exchange failed", e);
        });

    Request exchange = server.requests.get(0);
    assertEquals("login.lorroza.test", exchange.url().host());
    assertEquals("/api/1/login/oauth/provider/tokens", exchange.url().encodedPath());
    JSONObject body = new JSONObject(FakeServer.bodyOf(exchange));
    assertEquals("abc", body.getString("code"));
    assertEquals("squarespace-mobile://oauth/connect", body.getString("redirect_uri"));
    assertEquals(url.getQueryParameter("code_challenge"),
        CodeChallengeHelper.Companion.s256(body.getString("code_verifier")));
  }

  @Test
  public void redirectWithAForgedMissingOrEarlierStateIsRejectedBeforeAnyRequest() throws Exception {
    String earlierState = Uri.parse(manager.getOAuthUrl()).getQueryParameter("state");
    manager.initializeLoadUrl();

    for (String query : new String[] {"code=abc&state=forged", "code=abc", "code=abc&state=" + earlierState}) {
      try {
        manager.extractTokenAndRetrieveAccessToken(
            Uri.parse("squarespace-mobile://oauth/connect?" + query), e -> Unit.INSTANCE);
        fail("accepted " + query);
      } catch (OAuthStateMismatchException expected) {
        // the state check comes first
      }
    }
    assertTrue(server.requests.isEmpty());
  }
}
