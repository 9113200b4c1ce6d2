/*
 * Wires up and starts the tracking pipeline once per process and holds the resulting Tracker.
 * initialize sets device attributes and crash reporting, opens the event database and builds the
 * Sender around a Retrier and a network check. It then starts the single dispatcher Queue shared
 * by the send and store queues and the periodic Scheduler that reloads unsent events through the
 * Marshall. Last, it registers lifecycle and connectivity listeners. Tracker's static methods
 * reach the instance through getTracker, which returns null until initialize has set it.
 */
package com.lorroza.android.tracker;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;
import com.lorroza.android.tracker.business.Marshall;
import com.lorroza.android.tracker.business.Queue;
import com.lorroza.android.tracker.business.Retrier;
import com.lorroza.android.tracker.business.Scheduler;
import com.lorroza.android.tracker.business.SendQueue;
import com.lorroza.android.tracker.business.Sender;
import com.lorroza.android.tracker.business.StoreQueue;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

public class TrackerFactory {

  private static final Logger LOG = new Logger(TrackerFactory.class);
  private static TrackerFactory instance;

  private Tracker tracker;

  /**
   * Initialize Squarespace Mobile Tracker module.
   *
   * @param context       context
   * @param trackingClient       tracking client to used for network communication
   */
  public static void initialize(Application context, TrackingClient trackingClient, String deviceId, boolean isEnabled) {
    // A second call only logs; its arguments, including a different client or deviceId, are
    // ignored.
    if (instance != null) {
      LOG.error("Already initialized!");
    } else {
      // instance is assigned before its tracker field, so getTracker keeps returning null until
      // the tracker is set further down.
      instance = new TrackerFactory();

      DeviceInformationHelper.initializeDeviceInformation(context);
      initializeCrashlytics(context, deviceId, isEnabled);
      // Stored as a custom attribute so every event carries the installation id.
      Tracker.setInstallationId(deviceId);

      /* Setup the database first so all event retries are persisted */
      LOG.info("Initializing database...");
      // The Retrier and the Marshall share this one DAO for inserts, updates, deletes and loading
      // unsent events.
      EventDao dao = initEventDao(context);

      LOG.info("Initializing sender...");
      Retrier retrier = new Retrier(dao);
      ConnectivityManager connectivityManager = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);

      NetworkConnector networkConnector = new NetworkConnector(connectivityManager);
      Sender sender = new Sender(
              isEnabled,
              retrier,
              trackingClient,
              networkConnector
      );

      /* Next, start the queues that process data. */
      LOG.info("Starting queues...");
      Queue queue = new Queue();
      // The queue is started once here; a second start would throw.
      queue.startQueueProcessing();

      SendQueue sendQueue = new SendQueue(queue, sender);
      // Sends and stores share this one queue and its single thread, so they run in the order they
      // were queued.
      StoreQueue storeQueue = new StoreQueue(queue, retrier);

      /* Start the scheduler that checks the database for events to
      *  send. */
      LOG.info("Loading unsent events into queue...");
      Marshall marshall = new Marshall(sendQueue, dao, queue);
      Scheduler scheduler = new Scheduler(marshall);
      // The first periodic database load happens after the scheduler's delay, not immediately.
      scheduler.run();

      /* Up next, start app level tracking via listeners. */
      LOG.info("Initializing app tracker...");
      instance.tracker = new Tracker(storeQueue);
      AppEventTracker appTracker = new AppEventTracker(scheduler);

      /* Register the activity lifecycle callbacks. */
      LOG.info("Registering listeners...");
      // The receiver starts from the current connection state, so only later changes trigger
      // callbacks.
      registerListeners(context, appTracker,
          new NetworkStateReceiver(appTracker, marshall, networkConnector.isConnected()));

      LOG.info("Initialization complete!");
    }
  }

  private static void initializeCrashlytics(Application context, String deviceId,
      boolean isEnabled) {
    CrashlyticsHelper.init(context, deviceId, isEnabled);
  }

  static Tracker getTracker() {
    if (instance == null || instance.tracker == null) {
      // The Throwable exists only to put a stack trace in the log, showing which caller came too
      // early.
      LOG.error("get Tracker called before initialize. ", new Throwable());
      return null;
    } else {
      return instance.tracker;
    }
  }

  private static void registerListeners(@NonNull final Application context,
                                        @NonNull final AppEventTracker appTracker,
                                        @NonNull final NetworkStateReceiver networkStateReceiver) {
    context.registerActivityLifecycleCallbacks(new AppEventCallbacks(appTracker));
    context.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  private static EventDao initEventDao(Context context) {
    final Dao dao = TrackingDatabaseHelper.getInstance(context)
        .dao(Event.class);
    return new EventDao(dao);
  }
}
