/*
 * Gson wrapper for the messages of one conversation. Status and msg report the outcome, and data
 * becomes a list of ChatDetailsModel rows. Each row pairs a tech side and a user side with the
 * message text and creation time. All values arrive as Strings, including ids, so any numeric or
 * time comparison needs parsing first.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversionDetailsModel {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String message;
    @SerializedName("data")
    private List<ChatDetailsModel> chatList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatDetailsModel> getChatList() {
        return chatList;
    }

    /**
     * A non-static inner class, so direct construction needs an outer instance. Each row carries
     * both participants' ids and names alongside sent_from and sent_to.
     */
    public class ChatDetailsModel {
        @SerializedName("id")
        private String id;
        @SerializedName("tech_id")
        private String tech_id;
        @SerializedName("tech_name")
        private String tech_name;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("user_name")
        private String user_name;
        @SerializedName("sent_from")
        private String sent_from;
        @SerializedName("sent_to")
        private String sent_to;
        @SerializedName("msg")
        private String msg;
        /**
         * Kept as unparsed text, so sorting rows by this value matches time order only if every
         * value uses the same fixed-width format.
         */
        @SerializedName("created")
        private String created;

        public String getCreated() {
            return created;
        }

        public String getId() {
            return id;
        }

        public String getTech_id() {
            return tech_id;
        }

        public String getTech_name() {
            return tech_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSent_from() {
            return sent_from;
        }

        public String getSent_to() {
            return sent_to;
        }

        public String getMsg() {
            return msg;
        }
    }
}
