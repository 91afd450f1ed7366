/*
 * Holds a status string and the CategoryModel list that Gson reads from the "data" key.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesTypesResponse {

    @SerializedName("status")
    private String status;
    /**
     * This field is null, not an empty list, when the response has no data key.
     */
    @SerializedName("data")
    private List<CategoryModel> categoryList;

    public String getStatus() {
        return status;
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }
}
