// Stand-in for the network-stats library's OkHttp interceptor (com.flipkart.okhttpstats.
// NetworkInterceptor), which is not served here: times each call and hands the request, the
// response or the failure to the interpreter, which measures and reports it.
package com.flipkart.okhttpstats;

import com.flipkart.okhttpstats.interpreter.DefaultInterpreter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

  private final DefaultInterpreter interpreter;
  private final boolean enabled;

  private NetworkInterceptor(Builder builder) {
    this.interpreter = builder.interpreter;
    this.enabled = builder.enabled;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    if (!enabled || interpreter == null) {
      return chain.proceed(request);
    }
    long startTime = System.currentTimeMillis();
    try {
      return interpreter.interpretResponse(request, startTime, chain.proceed(request));
    } catch (IOException e) {
      interpreter.interpretError(request, startTime, e);
      throw e;
    }
  }

  public static class Builder {
    private DefaultInterpreter interpreter;
    private boolean enabled;

    public Builder setNetworkInterpreter(DefaultInterpreter interpreter) {
      this.interpreter = interpreter;
      return this;
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public NetworkInterceptor build() {
      return new NetworkInterceptor(this);
    }
  }
}
