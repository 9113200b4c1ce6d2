// Stand-in for the network-stats library's reporter (com.flipkart.okhttpstats.reporter.
// NetworkEventReporterImpl), which is not served here: passes each call's stats to the handler.
package com.flipkart.okhttpstats.reporter;

import com.flipkart.okhttpstats.handler.PersistentStatsHandler;
import com.flipkart.okhttpstats.model.RequestStats;

import java.io.IOException;

public class NetworkEventReporterImpl {

  private final PersistentStatsHandler handler;

  public NetworkEventReporterImpl(PersistentStatsHandler handler) {
    this.handler = handler;
  }

  public void responseReceived(RequestStats stats) {
    handler.onResponseReceived(stats);
  }

  public void httpExchangeError(RequestStats stats, IOException e) {
    handler.onHttpExchangeError(stats, e);
  }
}
