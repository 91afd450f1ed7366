/*
 * Gson wrapper for a category listing. Status and msg report the result, and data becomes a list
 * of ServiceItemModel, left null if the key is absent.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesResponseModel {

    @SerializedName("data")
    private List<ServiceItemModel> homeList;

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String message;

    public String getStatus() {
        return status;
    }

    public List<ServiceItemModel> getHomeList() {
        return homeList;
    }

    public String getMessage() {
        return message;
    }
}
