/*
 * Notification feed response. Gson fills status and msg and maps each element of data into a
 * NotificationModel, which holds an id, the text and a creation string.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private List<NotificationModel> notificationModels;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationModel> getNotificationModels() {
        return notificationModels;
    }

    public class NotificationModel {
        @SerializedName("id")
        private String id;
        /**
         * The JSON key is notification while the field and getter are named text; only this
         * annotation string ties them together.
         */
        @SerializedName("notification")
        private String text;
        @SerializedName("created")
        private String created;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getCreated() {
            return created;
        }
    }
}
