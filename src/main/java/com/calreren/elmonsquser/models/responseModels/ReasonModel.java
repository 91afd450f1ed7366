/*
 * Holds an id and a title that are fixed at construction, with no setters. The Gson annotations
 * let the model be serialized under the keys "id" and "title".
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason for deleting a request, built in the app.
 */
public class ReasonModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    public ReasonModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
