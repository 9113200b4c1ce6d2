/*
 * Checks how DataStoreMigrator rewrites the stores kept in the SharedPreferences files named
 * general, user, siteConfig and auth, depending on the dataStoreVersion stored in the general
 * file. Each store wraps its file through a PreferenceAccessor; the tests write raw keys straight
 * into the same files, run migrate once, then read back through the stores. A version 0 store and
 * a version 2 store both end at database version 3, while a general file with no version stays as
 * it is and reports -1.
 */
package com.lorroza.android.analytics.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorroza.android.analytics.internal.PreferenceAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataStoreMigratorTest {

  private final GeneralDataStore generalDataStore = new GeneralDataStore(accessor("general"));
  private final UserStore userStore = new UserStore(accessor("user"));
  private final SiteConfigStore siteConfigStore = new SiteConfigStore(accessor("siteConfig"));
  private final DataStoreMigrator migrator = new DataStoreMigrator(
      generalDataStore, userStore, new AuthStore(accessor("auth")), siteConfigStore);

  @Test
  public void aFirstVersionStoreMovesUserFieldsOutAndKeysTheOverviewOrderByWebsite() {
    // At version 0 the user fields live in the general file, and the overview order is stored
    // there without any site key.
    prefs("general").edit()
        .putInt("dataStoreVersion", 0)
        .putString("accountID", "account-1")
        .putString("displayName", "Ada")
        .putString("email", "ada@example.test")
        .putString("overviewOrder", "3,1,2")
        .putInt("mode", 2)
        .commit();
    // The auth file holds both the identifier and the websiteId; the order must end up under the
    // websiteId, not the identifier.
    prefs("auth").edit().putString("identifier", "ada-site").putString("websiteId", "w-1").commit();

    migrator.migrate();

    assertEquals("account-1", userStore.getAccountId());
    assertEquals("Ada", userStore.getDisplayName());
    assertEquals("ada@example.test", userStore.getEmail());
    assertEquals("ada-site", userStore.getSiteIdentifier());
    assertEquals("w-1", userStore.getWebsiteId());
    assertEquals("3,1,2", siteConfigStore.getOverviewOrder("w-1"));
    assertNull(siteConfigStore.getOverviewOrder("ada-site"));
    // Moved keys are removed from the general file, not just copied.
    assertFalse(prefs("general").contains("accountID"));
    assertEquals(3, generalDataStore.getDatabaseVersion());
  }

  @Test
  public void aSecondVersionStoreOnlyRekeysTheOrderAndFillsTheAuthenticUrl() {
    // At version 2 the user fields are not moved again, so displayName stays in the general file
    // untouched.
    prefs("general").edit().putInt("dataStoreVersion", 2).putString("displayName", "left alone").commit();
    prefs("auth").edit().putString("websiteId", "w-2").commit();
    prefs("user").edit()
        .putString("siteIdentifier", "old-site")
        .putString("primaryDomain", "https://www.old.example")
        .commit();
    // The order is already stored per site here, under the old siteIdentifier; migration rekeys it
    // to the websiteId w-2.
    siteConfigStore.setOverviewOrder("old-site", "2,1");

    migrator.migrate();

    assertEquals("2,1", siteConfigStore.getOverviewOrder("w-2"));
    // The authentic URL is filled from primaryDomain.
    assertEquals("https://www.old.example", userStore.getAuthenticUrl());
    assertEquals("left alone", prefs("general").getString("displayName", null));
    assertEquals(3, generalDataStore.getDatabaseVersion());
  }

  @Test
  public void aNewInstallIsLeftAsItIs() {
    // Only the auth file has data and no dataStoreVersion is stored, so migrate copies nothing and
    // the version stays -1.
    prefs("auth").edit().putString("identifier", "new-site").commit();

    migrator.migrate();

    assertNull(userStore.getSiteIdentifier());
    assertEquals(-1, generalDataStore.getDatabaseVersion());
  }

  private static PreferenceAccessor accessor(String name) {
    return new PreferenceAccessor(prefs(name));
  }

  private static SharedPreferences prefs(String name) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
