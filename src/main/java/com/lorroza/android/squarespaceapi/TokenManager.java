/*
 * Keeps auth credentials as one string in the SecureTokenStore, which is either a plain token or a
 * JSON object holding the OAuth token under the oAuthToken key. getOldToken returns the stored
 * string only when it is not JSON, and getOAuthToken reads the key only when it is. setOAuthToken
 * merges the key into existing JSON or replaces a non-JSON value with a new object.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.tokenstore.SecureTokenStore;

import org.json.JSONObject;

class TokenManager {

  private static final Logger LOG = new Logger(TokenManager.class);

  private static final String O_AUTH_TOKEN_KEY = "oAuthToken";

  private final SecureTokenStore secureTokenStore;

  TokenManager(SecureTokenStore secureTokenStore) {
    this.secureTokenStore = secureTokenStore;
  }

  String getOldToken() throws Exception {
    String oldToken = secureTokenStore.retrieveAuthToken();
    if (oldToken == null || oldToken.isEmpty()) return null;
    try {
      // Parsing serves only as a test: a stored string that is valid JSON yields null here, and
      // only an unparseable one is returned.
      new JSONObject(oldToken);
    } catch(Exception e) {
      return oldToken;
    }

    return null;
  }

  String getOAuthToken() throws Exception {
    String oldToken = secureTokenStore.retrieveAuthToken();
    if (oldToken == null || oldToken.isEmpty()) return null;
    try {
      JSONObject tokens = new JSONObject(oldToken);
      if (tokens.has(O_AUTH_TOKEN_KEY)) {
        return tokens.getString(O_AUTH_TOKEN_KEY);
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  void setOAuthToken(String oAuthToken) throws Exception {
    String oldToken = secureTokenStore.retrieveAuthToken();

    JSONObject tokenObject;

    if (oldToken == null || oldToken.isEmpty()) {
      tokenObject = new JSONObject();
    } else {
      try {
        JSONObject tokens = new JSONObject(oldToken);
        tokenObject = tokens;
      } catch (Exception e) {
        // A stored plain token is dropped here, so after this call getOldToken returns null.
        tokenObject = new JSONObject();
      }
    }

    tokenObject.put(O_AUTH_TOKEN_KEY, oAuthToken);
    secureTokenStore.storeAuthToken(tokenObject.toString());
  }

  void clearAll() {
    secureTokenStore.clearAuthToken();
  }

  boolean isValidOAuthTokenPresent() {
    try {
      return !Utils.isBlank(getOAuthToken());
    } catch (Exception e) {
      LOG.error("Error getting isValidOAuthToken", e);
      return false;
    }
  }
}
