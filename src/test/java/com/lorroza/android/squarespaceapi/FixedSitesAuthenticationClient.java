package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.Site;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * An AuthenticationClient whose account holds the given sites, so that the client's own role and
 * status filtering runs on them without a server.
 */
public class FixedSitesAuthenticationClient extends AuthenticationClient {

  private final List<Site> sites;

  public FixedSitesAuthenticationClient(List<Site> sites) {
    super(new Retrofitter(new ApiProvider("example.test", "https", new OkHttpClient(), null)));
    this.sites = sites;
  }

  @Override
  public List<Site> getAllSites(boolean includeRoles) {
    return sites;
  }
}
