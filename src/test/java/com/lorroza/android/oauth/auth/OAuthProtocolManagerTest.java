package com.lorroza.android.oauth.auth;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAuthProtocolManagerTest {

  @Test
  public void theStateIsSixtyFourLettersOrDigitsNewEachTimeAndTheVerifierExtendsIt() {
    String state = OAuthProtocolManager.Companion.generateStateVar();
    assertTrue(state.matches("[A-Za-z0-9]{64}"));
    assertNotEquals(state, OAuthProtocolManager.Companion.generateStateVar());

    String verifier = OAuthProtocolManager.Companion.generateCodeVerifier(state);
    assertTrue(verifier.matches(state + "=[A-Za-z0-9]{128}"));
  }
}
