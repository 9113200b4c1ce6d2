/*
 * Runs retrofit calls and turns unsuccessful responses into exceptions, either synchronously or on
 * a reactive Single. Synchronous calls go through hitApiUnchecked, which executes the call and
 * wraps an IOException in SquarespaceApiException. They then go through handleResponse, which
 * hands any non-2xx response to SquarespaceErrorHandler; that handler always throws, so whatever
 * hitApi returns is successful. The deprecated helpers build on hitApi and convert the gson body
 * into org.json types through JsonTranslator.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Single;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SquarespaceClient {

  private static final Logger LOG = new Logger(SquarespaceClient.class.getSimpleName());

  protected Retrofitter retrofitter;

  public SquarespaceClient(Retrofitter retrofitter) {
    this.retrofitter = retrofitter;
  }

  /**
   * Builds a target API.
   */
  public <T> T getApi(String url, Class<T> klass) {
    return retrofitter.api(url, klass);
  }

  /**
   * Executes a call with retrofit, logging unsuccessful status codes and wrapping IO failures.
   */
  private <T> Response<T> hitApiUnchecked(Call<T> apiCall) {
    try {
      // execute blocks the calling thread for the whole exchange; an HTTP error status comes back
      // as a response, and only transport failures raise IOException.
      Response<T> response = apiCall.execute();
      if (!response.isSuccessful()) {
        LOG.info("NETWORK ERROR CODE " + response.code());
      }
      return response;
    } catch (IOException e) {
      throw new SquarespaceApiException(e);
    }
  }

  private <T> Response<T> hitApiUnchecked(Call<T> apiCall, @SuppressWarnings("unused") String traceId) {
    return hitApiUnchecked(apiCall);
  }

  /**
   * Executes a call and hands any unsuccessful response to SquarespaceErrorHandler.
   */
  public <T> Response<T> hitApi(Call<T> apiCall) throws SquarespaceAuthException {
    return handleResponse(hitApiUnchecked(apiCall));
  }

  public <T> Response<T> hitApi(Call<T> apiCall, String traceId) throws SquarespaceAuthException {
    return handleResponse(hitApiUnchecked(apiCall, traceId));
  }

  public <T> Single<Response<T>> hitApi(Single<Response<T>> observable) {
    // The mapping runs on each emitted response, so an error status makes the Single fail with the
    // handler's exception; RxJava's map function may throw checked exceptions such as
    // SquarespaceAuthException.
    return observable.map(response -> handleResponse(response));
  }

  /**
   * Factored out handling code.
   */
  private <T> Response<T> handleResponse(Response<T> response) throws SquarespaceAuthException {
    if (!response.isSuccessful()) {
      SquarespaceErrorHandler.handleError(response);
    }
    return response;
  }

  @Deprecated
  public JSONObject hitApiForJsonObject(Call<JsonObject> apiCall, String traceId, int expibackoffNumber) throws SquarespaceAuthException {
    Response<JsonObject> response = hitApi(apiCall, traceId);
    if (!response.isSuccessful()) {
      try {
        SquarespaceErrorHandler.handleError(response);
      } catch (SquarespaceAuthException e) {
        throw new RuntimeException(e);
      }
    }
    // A successful response with no body yields null instead of a converted object.
    JsonObject body = response.body();
    return body == null ? null : JsonTranslator.convert(body);
  }

  @Deprecated
  public JSONArray hitApiForJsonArray(Call<JsonArray> apiCall, String traceId, int expibackoffNumber) throws SquarespaceAuthException {
    Response<JsonArray> response = hitApi(apiCall, traceId);

    return JsonTranslator.convert(response.body());
  }

  @Deprecated
  public JSONObject hitApiForJsonObject(Call<JsonObject> apiCall, String traceId) throws SquarespaceAuthException {
    return hitApiForJsonObject(apiCall, traceId, 0);
  }

  @Deprecated
  public JSONArray hitApiForJsonArray(Call<JsonArray> apiCall, String traceId) throws SquarespaceAuthException {
    return hitApiForJsonArray(apiCall, traceId, 0);
  }
}
