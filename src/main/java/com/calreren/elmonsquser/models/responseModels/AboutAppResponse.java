/*
 * Wraps a status string and the list of AboutAppModel entries that Gson parses from the "data"
 * key; either is null when its key is missing.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutAppResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<AboutAppModel> aboutAppList;

    public String getStatus() {
        return status;
    }

    public List<AboutAppModel> getAboutAppList() {
        return aboutAppList;
    }
}
