/*
 * Checks that EnvManager keeps an environment in the "host_preferences" SharedPreferences file and
 * that a new manager reads it back. When stored values are reset or blank, the manager falls back
 * to the default it was given.
 */
package com.lorroza.android.api.environments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvManagerTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void resetRestoresTheDefaultOverASavedEnvironment() {
    // Env.PRODUCTION is the default this manager falls back to.
    EnvManager manager = new EnvManager(context, Env.PRODUCTION);
    manager.setEnvironment(new Env("Custom", "http", "localhost:8080"));

    // A new manager still gets the default after reset, so reset clears the saved values and not
    // only this instance's state.
    manager.reset();
    assertEquals(Env.PRODUCTION, new EnvManager(context, Env.PRODUCTION).getEnvironment());
  }

  @Test
  public void blankStoredFieldsFallBackOneByOne() {
    // commit() writes synchronously, so the manager built next reads these values.
    context.getSharedPreferences("host_preferences", Context.MODE_PRIVATE).edit()
        .putString("host_environment_name", "Staging")
        .putString("host_url", " ")
        .commit();

    Env env = new EnvManager(context, Env.PRODUCTION).getEnvironment();

    // The stored name is kept. The whitespace-only host_url and the never-written scheme each take
    // the default's value, https and production.example, field by field.
    assertEquals(new Env("Staging", "https", "production.example"), env);
  }
}
