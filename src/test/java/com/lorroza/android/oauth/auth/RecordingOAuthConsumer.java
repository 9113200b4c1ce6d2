/*
 * Test double for OAuthConsumer: onError appends each exception to errors in call order,
 * onNavigationBack sets navigatedBack, and the loading and login callbacks ignore their calls.
 */
package com.lorroza.android.oauth.auth;

import com.lorroza.android.squarespaceapi.model.MemberAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the errors and navigation events the login flow reports.
 */
class RecordingOAuthConsumer implements OAuthConsumer {

  final List<Exception> errors = new ArrayList<>();
  /**
   * Once set, this stays true; nothing resets it.
   */
  boolean navigatedBack;

  @Override
  public void onWebViewLoading() {
  }

  @Override
  public void onWebViewLoaded() {
  }

  @Override
  public void onLoginStart() {
  }

  @Override
  public void onLoginCompleted(MemberAccount memberAccount) {
  }

  @Override
  public void onError(Exception exception) {
    errors.add(exception);
  }

  @Override
  public void onNavigationBack() {
    navigatedBack = true;
  }
}
