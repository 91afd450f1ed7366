/*
 * Store listing response. Status and msg describe the outcome, and data is read into a list of
 * StorItemModel that is null when the key is missing.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorsResponseModel {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private List<StorItemModel> storsList;

    public String getStatus() {
        return status;
    }

    public List<StorItemModel> getStorsList() {
        return storsList;
    }

    public String getMessage() {
        return message;
    }
}
