/*
 * Minimal Gson result holding just the status and msg strings, both null when absent from the
 * JSON.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class DefaultResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
