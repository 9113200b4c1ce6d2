/*
 * Sends events to the tracking client and settles their database rows through the Retrier based on
 * the outcome. A success or a 4xx status cancels retries, as does a disabled sender on the batch
 * path; other API errors and unexpected exceptions go to handleRetry. The batch path, used for
 * events loaded from the database, does nothing while offline, so those events stay stored for the
 * next load. The single-event path instead passes offline events to handleRetry.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.HttpStatusException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;
import com.lorroza.android.squarespaceapi.tracking.TrackingEvent;
import com.lorroza.android.tracker.model.Event;
import com.lorroza.android.tracker.operational.DefaultOpEventLogger;

import java.util.List;

import org.json.JSONException;

import retrofit2.Response;

public class Sender {
  private static final String MOBILE_EVENTS_ERROR = "mobile_events_error";
  private static final String VAL_ACTION_SEND = "send";
  private static final String VAL_FEATURE_SENDER = "sender";

  private static final Logger LOG = new Logger(Sender.class);

  /**
   * When false, nothing is sent.
   */
  private final boolean isEnabled;
  private final Retrier retrier;
  private final TrackingClient client;
  private final NetworkConnector networkConnector;

  public Sender(boolean isEnabled, Retrier retrier, TrackingClient trackingClient, NetworkConnector networkConnector) {
    this.isEnabled = isEnabled;
    this.retrier = retrier;
    this.client = trackingClient;
    this.networkConnector = networkConnector;
  }

  public void sendBatch(List<Event> events) {
    if (!isEnabled) {
      LOG.debug("Events will not be tracked, debug build mode. " + events);
      // Disabled builds delete the stored events, so entries that will never be sent are not
      // reloaded on every scheduler run.
      retrier.cancelRetries(events);
      return;
    }
    try {
      List<TrackingEvent> trkEvtList = Converter.toTrackingEvents(events);
      LOG.debug("Dispatching event: " + events);
      // When offline, nothing is done here; the events stay in the database and are picked up by
      // the next load.
      if (networkConnector.isConnected()) {
        // A false result is logged as an operational error, but the events are still deleted below
        // and are not retried.
        if (!client.recordBatch(trkEvtList)) {
          new DefaultOpEventLogger().error("native", VAL_FEATURE_SENDER, VAL_ACTION_SEND, MOBILE_EVENTS_ERROR, null, null);
        }
        retrier.cancelRetries(events);
      }
    }
    catch (HttpStatusException | UnhandledApiErrorException sx) {
      LOG.error("Could not record events: " + events, sx);
      // User errors produce statuses in the 400 range. Don't retry if so.
      if (between(statusCode(sx), 400, 499)) {
        retrier.cancelRetries(events);
      } else {
        retrier.handleRetry(events);
      }
    }
    catch (Exception e) {
      LOG.error("Could not record event: " + events, e);
      retrier.handleRetry(events);
    }
  }

  public void send(Event event) {
    if (!isEnabled) {
      LOG.debug("Event will not be tracked, debug build mode. " + event);
      return;
    }
    try {
      LOG.debug("Dispatching event: " + event);
      if (networkConnector.isConnected()) {
        record(event);
        retrier.cancelRetries(event);
      } else {
        // An offline single event is stored if new, or otherwise counted as a retry.
        retrier.handleRetry(event);
      }
    } catch (HttpStatusException | UnhandledApiErrorException sx) {
      LOG.error("Could not record event: " + event, sx);
      // User errors produce statuses in the 400 range. Don't retry if so.
      if (between(statusCode(sx), 400, 499)) {
        retrier.cancelRetries(event);
      } else {
        retrier.handleRetry(event);
      }
    } catch (Exception e) {
      LOG.error("Could not record event: " + event, e);
      retrier.handleRetry(event);
    }
  }

  private void record(Event event) throws SquarespaceAuthException, JSONException {
      TrackingEvent trackingEvent = Converter.toTrackingEvent(event);
      // A non-null identifier selects the site-level call; otherwise the event is recorded
      // unauthenticated.
      if (event.getIdentifier() != null) {
        client.recordSiteLevel(event.getIdentifier(), trackingEvent);
      } else {
        client.recordUnauthenticated(trackingEvent);
      }
  }

  /**
   * hitApi reports a failed status as UnhandledApiErrorException (401 and 403 aside), so its
   * response holds the code; -1 when there is none.
   */
  private static int statusCode(RuntimeException e) {
    if (e instanceof HttpStatusException) {
      return ((HttpStatusException) e).code;
    }
    // Only the two caught exception types are passed in, so anything that is not an
    // HttpStatusException is an UnhandledApiErrorException.
    Response response = ((UnhandledApiErrorException) e).getResponse();
    return response != null ? response.code() : -1;
  }

  private static boolean between(int target, int min, int max) {
    return target >= min && target <= max;
  }
}
