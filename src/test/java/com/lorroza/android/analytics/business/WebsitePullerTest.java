package com.lorroza.android.analytics.business;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorroza.android.analytics.util.ImmediateSchedulersRule;
import com.lorroza.android.squarespaceapi.FixedSitesAuthenticationClient;
import com.lorroza.android.squarespaceapi.model.Site;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebsitePullerTest {

  @Rule
  public final ImmediateSchedulersRule schedulers = new ImmediateSchedulersRule();

  @Test
  public void keepsLiveSitesWhereTheUserIsAdminOrReporting() {
    // Role codes: 1 admin, 3 reporting, 4 editor. Status codes: 8 paid, 3 trial, 1 expired,
    // 4 beta, 5 removed.
    List<Site> sites = Arrays.asList(
        site("admin", "8", "1"),
        site("reporter", "3", "3", "4"),
        site("editor", "8", "4"),
        site("expired", "1", "1"),
        site("beta", "4", "3"),
        site("removed", "5", "1"),
        site("noRoles", "8"));

    List<Site> pulled = new WebsitePuller(new FixedSitesAuthenticationClient(sites), null)
        .getSites()
        .blockingGet();

    assertEquals(Arrays.asList("admin", "reporter"), identifiers(pulled));
  }

  private static Site site(String identifier, String status, String... roles) {
    return new Site(identifier + "Id", identifier, identifier, null, "https://" + identifier + ".example",
        0L, 0L, null, Collections.emptySet(),
        roles.length == 0 ? null : new HashSet<>(Arrays.asList(roles)), null, status, null);
  }

  private static List<String> identifiers(List<Site> sites) {
    String[] result = new String[sites.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = sites.get(i).getIdentifier();
    }
    return Arrays.asList(result);
  }
}
