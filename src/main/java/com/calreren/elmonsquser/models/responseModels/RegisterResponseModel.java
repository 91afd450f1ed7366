/*
 * Gson reads a registration reply into this class. The "id", "msg" and "status" keys fill the
 * three fields. When "id" is missing, getId returns 0, the default for an int.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration reply; id is the new user's id.
 */
public class RegisterResponseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
