/*
 * Turns an unsuccessful retrofit response into the exception callers see; handleError never
 * returns normally. When there is an error body, status 401 becomes a SquarespaceAuthException
 * whose Type is read from the body's JSON, and 403 becomes an ApiPermissionException. Every other
 * case is logged and wrapped as an UnhandledApiErrorException. An error body can be read only
 * once, so the logging step rebuilds the response from the string it read before passing it on.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroza.android.commons.util.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

class SquarespaceErrorHandler {

  private static final Logger LOG = new Logger(SquarespaceErrorHandler.class);

  static void handleError(Response response) throws SquarespaceAuthException {
    if (response.errorBody() != null) {
      int code = response.code();
      if (code == 401) {
        throw authException(response);
      } else if (code == 403) {
        throw new ApiPermissionException(response);
      }
    }

    throw UnhandledApiErrorException.buildUnhandledApiException(logErrorResponseAndReturnClonedResponse(response));
  }

  private static SquarespaceAuthException authException(Response response) {
    String errorBodyString = "";
    try {
      // The body is read once and shared by both checks; because the credential check runs first,
      // a body with both an errors object and a two-factor flag is reported as PASSWORD or EMAIL.
      errorBodyString = response.errorBody().string();
      SquarespaceAuthException userPassException = checkForUsernameOrPasswordError(errorBodyString);
      if (userPassException != null) {
        return userPassException;
      }
      SquarespaceAuthException twoFactorException = checkForTwoFactorError(errorBodyString);
      if (twoFactorException != null) {
        return twoFactorException;
      }
    } catch (IOException e) {
      LOG.warn("Could not parse error body.", e);
    }
    // COOKIE is the fallback when neither check matches or the body could not be read; in the
    // latter case the message stays empty.
    return new SquarespaceAuthException(SquarespaceAuthException.Type.COOKIE, errorBodyString);
  }

  private static SquarespaceAuthException checkForTwoFactorError(String errorBodyString) {
    try {
      JsonParser parser = new JsonParser();
      // Malformed JSON, or a root that is not an object (getAsJsonObject throws), is caught below
      // and gives null, so the caller moves on to the next check.
      JsonElement rootElement = parser.parse(errorBodyString);
      JsonObject rootObject = rootElement.getAsJsonObject();
      if (rootObject != null) {
        if (rootObject.has("twoFactorAuthException") && rootObject.get("twoFactorAuthException").getAsBoolean()) {
          return new SquarespaceAuthException(SquarespaceAuthException.Type.TWO_FACTOR, errorBodyString);
        }
      }
    } catch (Exception e) {
      LOG.error("Error Parsing twoFactor response: " + errorBodyString, e);
    }
    return null;
  }

  private static SquarespaceAuthException checkForUsernameOrPasswordError(String errorBodyString) {
    try {
      JsonParser parser = new JsonParser();
      JsonElement rootElement = parser.parse(errorBodyString);
      JsonObject rootObject = rootElement.getAsJsonObject();
      if (rootObject == null || !rootObject.has("errors")) {
        LOG.warn(errorBodyString);
        return null;
      }
      // password is tested before email, so {"errors":{"email":"x","password":"y"}} yields
      // PASSWORD, while {"errors":{"email":"x"}} yields EMAIL; if errors is not an object the cast
      // throws and the catch returns null.
      if (rootObject.getAsJsonObject("errors").getAsJsonPrimitive("password") != null) {
        return new SquarespaceAuthException(SquarespaceAuthException.Type.PASSWORD, errorBodyString);
      }
      if (rootObject.getAsJsonObject("errors").getAsJsonPrimitive("email") != null) {
        return new SquarespaceAuthException(SquarespaceAuthException.Type.EMAIL, errorBodyString);
      }
    } catch (Exception e) {
      LOG.error("Error Parsing userPass response: " + errorBodyString, e);
    }
    return null;
  }

  private static Response logErrorResponseAndReturnClonedResponse(final Response response) {
    try {
      if (null != response) {
        String errorBodyString = "";
        if (response.errorBody() != null) {
          errorBodyString = response.errorBody().string();
        }
        String errorString = "Unhandled error with status code: " + response.code() + " request: "
            + (response.raw() != null ? response.raw().toString() : "") + " error body: " + errorBodyString;
        LOG.error(errorString);
        // need to re-build the response because we already consumed the error body try and parse it, if we attempt to parse it again it
        // could cause an error and result in losing whatever error data came from the response
        return Response.error(ResponseBody.create(response.errorBody().contentType(), errorBodyString), response.raw());
      }
    } catch (Exception e) {
      LOG.error("Error logging Response", e);
    }

    return response;
  }
}
