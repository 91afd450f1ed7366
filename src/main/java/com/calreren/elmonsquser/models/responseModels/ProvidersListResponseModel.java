/*
 * Provider listing response. Gson fills status and msg and turns data into AcceptedProviderModel
 * objects, which are Serializable while this wrapper is not.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvidersListResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String message;
    @SerializedName("data")
    private List<AcceptedProviderModel> providerModelList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AcceptedProviderModel> getProviderModelList() {
        return providerModelList;
    }
}
