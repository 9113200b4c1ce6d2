package com.lorroza.android.squarespaceapi;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers the app's HTTP calls in place of the servers: each request is recorded and handed to the
 * answer, which gives the status and JSON body to send back.
 */
public class FakeServer implements Interceptor {

  public interface Answer {
    Reply reply(Request request);
  }

  public static class Reply {
    final int code;
    final String json;

    public Reply(int code, String json) {
      this.code = code;
      this.json = json;
    }
  }

  public final List<Request> requests = new ArrayList<>();
  private final Answer answer;

  public FakeServer(Answer answer) {
    this.answer = answer;
  }

  @Override
  public Response intercept(Chain chain) {
    Request request = chain.request();
    requests.add(request);
    Reply reply = answer.reply(request);
    return new Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(reply.code)
        .message("fake")
        .body(ResponseBody.create(MediaType.parse("application/json"), reply.json))
        .build();
  }

  /** A ClientFactory built the way the app builds one (host, then scheme), whose calls all end here. */
  public ClientFactory clientFactory(Application application) {
    return ClientFactory.createClientFactory(application, "PRODUCTION", "lorroza.test", "https", "test",
        new OkHttpClient.Builder().addInterceptor(this).build(), null, null, null);
  }
}
