/*
 * Checks OAuthProtocolManager in two ways. One test looks at the state and code verifier strings
 * its Kotlin companion generates. The other drives a login redirect against a FakeServer that
 * answers every call with an empty JSON object, then counts the errors handed to the callback.
 */
package com.lorroza.android.oauth.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.lorroza.android.squarespaceapi.FakeServer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAuthProtocolManagerTest {

  @Test
  public void theStateIsSixtyFourLettersOrDigitsNewEachTimeAndTheVerifierExtendsIt() {
    String state = OAuthProtocolManager.Companion.generateStateVar();
    // The state must be exactly 64 ASCII letters or digits, and a second call must give a
    // different value.
    assertTrue(state.matches("[A-Za-z0-9]{64}"));
    assertNotEquals(state, OAuthProtocolManager.Companion.generateStateVar());

    // The verifier is built on the state: the state itself, an equals sign, then 128 more letters
    // or digits. For a 64-character state that makes 193 characters.
    String verifier = OAuthProtocolManager.Companion.generateCodeVerifier(state);
    assertTrue(verifier.matches(state + "=[A-Za-z0-9]{128}"));
  }

  @Test
  public void aTokenAnswerWithoutATokenIsReportedAsOneError() throws Exception {
    // Every request, whatever its path, gets status 200 and the body {}, so the token answer
    // carries no token.
    FakeServer server = new FakeServer(request -> new FakeServer.Reply(200, "{}"));
    OAuthProtocolManager manager = new OAuthProtocolManager(server.clientFactory(RuntimeEnvironment.getApplication()),
        new OAuthLoginAttributes("prod", "/api/1/login/oauth/provider/authorize", "squarespace-mobile", "oauth",
            "/connect", "session-1"), new RecordingOAuthConsumer());
    // initializeLoadUrl runs first because it fills oAuthUrl, whose state query parameter the
    // redirect below echoes back.
    manager.initializeLoadUrl();
    String state = Uri.parse(manager.oAuthUrl).getQueryParameter("state");
    List<Exception> errors = new ArrayList<>();
    // The redirect uses the scheme, host and path from the login attributes, plus a code and the
    // manager's own state. Because the callback is a Kotlin function, the Java lambda must return
    // Unit.INSTANCE.
    manager.extractTokenAndRetrieveAccessToken(Uri.parse("squarespace-mobile://oauth/connect?code=c&state=" + state),
        e -> { errors.add(e); return Unit.INSTANCE; });
    // The error is reported asynchronously. The loop waits up to 100 rounds of 20 ms (about two
    // seconds), idling the main looper each round so posted callbacks run, and stops as soon as
    // one error arrives.
    for (int i = 0; i < 100 && errors.isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Exactly one error is expected; a timeout leaves the list empty and fails here.
    assertEquals(1, errors.size());
  }
}
