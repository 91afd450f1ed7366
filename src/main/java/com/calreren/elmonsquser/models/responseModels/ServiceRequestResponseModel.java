/*
 * Result of submitting a service request. The JSON id lands in requestId beside status and msg,
 * and a missing id leaves 0.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestResponseModel {
    @SerializedName("id")
    private int requestId;

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String message;

    public int getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
