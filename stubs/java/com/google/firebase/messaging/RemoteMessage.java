// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not served by
// any registry). Built from a Bundle: "from" is the sender, keys "gcm.notification.<field>" make the
// notification part (present only if one is there), every other string is a data pair.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        Map<String, String> fields = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                fields.put(key.substring(NOTIFICATION_PREFIX.length()), String.valueOf(value));
            } else if (!key.equals("from") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        notification = fields.isEmpty() ? null : new Notification(fields.get("body"));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
