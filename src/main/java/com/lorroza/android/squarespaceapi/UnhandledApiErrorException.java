/*
 * Unchecked exception that carries a rebuilt copy of a failed retrofit response plus a Throwable
 * cause describing its status, request and error body. buildUnhandledApiException reads the error
 * body once and builds two fresh responses from that string. One is kept for getResponse and the
 * other is consumed by getAPIErrorCause, so neither read disturbs the other.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UnhandledApiErrorException extends RuntimeException {

  private static final Logger LOG = new Logger(UnhandledApiErrorException.class.getSimpleName());
  private Response response;

  private UnhandledApiErrorException(Response response, Throwable cause) {
    super("Unhandled API error", cause);
    this.response = response;
  }

  public Response getResponse() {
    return this.response;
  }

  public static UnhandledApiErrorException buildUnhandledApiException(final Response response) {
    Response clonedResponse = null;
    Throwable cause = null;
    try {
      // Without a response or error body, or if reading fails, the exception is still built, but
      // with a null response and a null cause.
      if (response != null && response.errorBody() != null) {
        String errorBodyString = response.errorBody().string();
        clonedResponse = Response.error(ResponseBody.create(response.errorBody().contentType(), errorBodyString), response.raw());
        cause = getAPIErrorCause(Response.error(ResponseBody.create(response.errorBody().contentType(), errorBodyString), response.raw()));
      }
    } catch (Exception e) {
      LOG.error("Error building UnhandledApiException", e);
    }

    return new UnhandledApiErrorException(clonedResponse, cause);
  }

  private static Throwable getAPIErrorCause(final Response response) {
    int statusCode = -1;
    try {
      String bodyText = "";
      String requestString = "";

      if (response != null) {
        statusCode = response.code();

        if (response.errorBody() != null) {
          bodyText = response.errorBody().string();
        }

        if (response.raw() != null) {
          requestString = response.raw().toString();
        }
        return new Throwable("status code: " + statusCode + " url: " + requestString, new Throwable("error body: " + bodyText));
      }
    } catch (Exception e) {
      LOG.error("Error building details", e);
    }

    // Reached only when response is null or building the message failed; statusCode stays -1
    // unless code() was read first.
    return new Throwable("status code: " + statusCode);
  }

}
