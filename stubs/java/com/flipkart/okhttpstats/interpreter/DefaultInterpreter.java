// Stand-in for the network-stats library's interpreter (com.flipkart.okhttpstats.interpreter.
// DefaultInterpreter), which is not served here: turns one call into RequestStats (URL, method,
// status, request and response bytes, start and end time) and gives them to the reporter.
package com.flipkart.okhttpstats.interpreter;

import com.flipkart.okhttpstats.model.RequestStats;
import com.flipkart.okhttpstats.reporter.NetworkEventReporterImpl;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class DefaultInterpreter {

  private final NetworkEventReporterImpl reporter;

  public DefaultInterpreter(NetworkEventReporterImpl reporter) {
    this.reporter = reporter;
  }

  /** Reads the whole body into its buffer to count its bytes; the caller still reads it all. */
  public Response interpretResponse(Request request, long startTime, Response response) throws IOException {
    RequestStats stats = stats(request, startTime);
    stats.statusCode = response.code();
    ResponseBody body = response.body();
    if (body != null) {
      BufferedSource source = body.source();
      source.request(Long.MAX_VALUE);
      stats.responseSize = source.buffer().size();
    }
    stats.endTime = System.currentTimeMillis();
    reporter.responseReceived(stats);
    return response;
  }

  public void interpretError(Request request, long startTime, IOException e) throws IOException {
    RequestStats stats = stats(request, startTime);
    stats.endTime = System.currentTimeMillis();
    reporter.httpExchangeError(stats, e);
  }

  private static RequestStats stats(Request request, long startTime) throws IOException {
    RequestStats stats = new RequestStats();
    stats.url = request.url().url();
    stats.methodType = request.method();
    RequestBody body = request.body();
    stats.requestSize = body != null ? Math.max(0, body.contentLength()) : 0;
    stats.startTime = startTime;
    return stats;
  }
}
