/*
 * Conversation list response. Gson reads status and msg and turns data into ChatModel entries.
 * Each entry holds a recipient id and name (sent_to_id, sent_to_name), a message and its creation
 * string.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversionModel {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String message;
    @SerializedName("data")
    private List<ChatModel> chatList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatModel> getChatList() {
        return chatList;
    }

    /**
     * A non-static inner class with getters only. Gson sets its five String fields, and a missing
     * key leaves that field null. Since the class has no setters, entries cannot be edited after
     * parsing.
     */
    public class ChatModel {
        @SerializedName("id")
        private String id;
        @SerializedName("sent_to_id")
        private String sentToId;
        @SerializedName("sent_to_name")
        private String sentToName;
        @SerializedName("msg")
        private String msg;
        @SerializedName("created")
        private String created;

        public String getId() {
            return id;
        }

        public String getSentToId() {
            return sentToId;
        }

        public String getSentToName() {
            return sentToName;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreated() {
            return created;
        }
    }
}
