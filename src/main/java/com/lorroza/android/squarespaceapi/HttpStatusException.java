/*
 * Unchecked exception carrying a failed Retrofit response, its status code and the already-read
 * body text, all reported together by getMessage.
 */
package com.lorroza.android.squarespaceapi;

import retrofit2.Response;

public class HttpStatusException extends RuntimeException {
  public final Response response;
  public final int code;
  public final String body;

  HttpStatusException(Response response, String bodyString) {
    super();
    this.response = response;
    this.code = response.code();
    this.body = bodyString;

  }

  @Override
  public String getMessage() {
    return "Response code: " + code + "\nbody: " + body;
  }
}
