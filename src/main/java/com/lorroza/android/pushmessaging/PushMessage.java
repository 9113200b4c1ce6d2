/*
 * Holds one received push: the sender, the data map as given, and a type read from that map.
 */
package com.lorroza.android.pushmessaging;

import java.util.Map;

/**
 * Defines a push message received over FCM
 */
public class PushMessage {

    private final String from;
    private final String type;
    private final Map<String, String> data;

    PushMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
        // The type comes from the data key notificationType and is null when the payload lacks
        // that key. A null data map throws here.
        this.type = data.get("notificationType");
    }

    public String getFrom() {
        return from;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PushMessage[" +
                "from='" + from + '\'' +
                ", type=" + type +
                ", data=" + data +
                ']';
    }
}
