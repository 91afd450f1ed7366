/*
 * Login result parsed by Gson. Every field is marked @Expose, so each is still read when Gson is
 * built with excludeFieldsWithoutExposeAnnotation.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * A missing id parses to the int default 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    @Expose
    @SerializedName("registrationid")
    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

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
