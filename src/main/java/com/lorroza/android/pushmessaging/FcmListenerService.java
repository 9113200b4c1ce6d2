package com.lorroza.android.pushmessaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorroza.android.commons.util.Logger;

import java.util.Map;

/**
 * Service that listens for push messages over FCM. Your app must provide an implementation
 * of this in order to receive push messages.
 * <p>
 * <pre>
 * <code>
 *  public class FcmServiceImpl extends FcmListenerService {
 *
 *  }
 * </code>
 * </pre>
 * <p>
 * Ensure the service is registered in your AndroidManifest.xml
 * <pre>
 * <code>
 *   <service android:name=".FcmServiceImpl" android:exported="false">
 *       <intent-filter>
 *           <action android:name="com.google.firebase.MESSAGING_EVENT" />
 *       </intent-filter>
 *   </service>
 * </code>
 * </pre>
 */
public abstract class FcmListenerService extends FirebaseMessagingService {
    /**
     * Push payloads are logged at verbose level, including every data value.
     */
    private static final Logger LOG = new Logger(FcmListenerService.class.getSimpleName());

    private final MessagingTracker operationalEventTracker;

    public FcmListenerService() {
        // Each service instance gets its own tracker.
        this.operationalEventTracker = new MessagingTracker();
    }

    /**
     * Called when message is received.
     *
     * @param message a {@link PushMessage} received.
     */
    public abstract void onMessageReceived(PushMessage message);

    /**
     * Wraps the RemoteMessage in a {@link PushMessage} and passes it on.
     *
     * @param remoteMessage the RemoteMessage received.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();

        StringBuilder sb = new StringBuilder();
        // Builds "k1=v1 k2=v2 " with a trailing space, for the log line only.
        for (String key : data.keySet()) {
            sb.append(key).append("=").append(data.get(key)).append(" ");
        }

        LOG.verbose("Received push message from [" + from + "], message[" + sb.toString() + "]");

        PushMessage message = new PushMessage(from, data);

        // Start is recorded before the subclass handler and success only after it returns. An
        // exception thrown from the handler skips trackReceiveSuccess.
        operationalEventTracker.trackReceiveStart();

        onMessageReceived(message);

        operationalEventTracker.trackReceiveSuccess();
    }
}
