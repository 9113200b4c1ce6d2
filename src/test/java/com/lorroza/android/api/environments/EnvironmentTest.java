/*
 * Checks how environment names resolve, both to an Environment constant and to a client id. Any
 * name that matches nothing falls back to production.
 */
package com.lorroza.android.api.environments;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentTest {

  /**
   * Each method returns a different string, so an assertion shows which id the mapper picked.
   */
  private final EnvironmentIdProvider ids = new EnvironmentIdProvider() {
    @Override public String getLocalClientId() { return "local"; }
    @Override public String getQAClientId() { return "qa"; }
    @Override public String getStageClientId() { return "stage"; }
    @Override public String getProdClientId() { return "prod"; }
    @Override public String getCustomClientId() { return "custom"; }
  };

  @Test
  public void constantNamesParseAndAnythingElseFallsBackToProduction() {
    // Only the exact constant name parses. "Staging" differs in case and falls back to PRODUCTION,
    // so matching is case-sensitive.
    assertEquals(Environment.STAGING, Environment.parseFromString("STAGING"));
    assertEquals(Environment.PRODUCTION, Environment.parseFromString("Staging"));
  }

  @Test
  public void clientIdFollowsTheEnvironmentNameWithProductionAsFallback() {
    // DEVELOPMENT maps to the local client id, not to a method named after it. Any unknown name
    // gets the production id.
    assertEquals("local", EnvironmentIdMapper.getIdForEnvironmentName("DEVELOPMENT", ids));
    assertEquals("stage", EnvironmentIdMapper.getIdForEnvironmentName("STAGING", ids));
    assertEquals("prod", EnvironmentIdMapper.getIdForEnvironmentName("PRODUCTION", ids));
    assertEquals("prod", EnvironmentIdMapper.getIdForEnvironmentName("unknown", ids));
  }
}
