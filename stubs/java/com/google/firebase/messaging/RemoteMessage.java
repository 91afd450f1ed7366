// Stand-in for Firebase's RemoteMessage (com.google.firebase.messaging.RemoteMessage): the push service
// is not rebuilt here. Whoever plays the push service builds one with its data map, and with a
// notification title for a message that carries one.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /** A data-only message: getNotification() is null. */
    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    /** A message with data and a notification titled title (none when title is null). */
    public RemoteMessage(Map<String, String> data, String title) {
        this.data = data;
        this.notification = title != null ? new Notification(title) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
