/*
 * Gson fills this response wrapper from JSON. Status and msg describe the outcome, and data holds
 * the ProductModel list. Any key absent from the JSON leaves its field null.
 */
package com.calreren.elmonsquser.models.requestModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryProductsResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private List<ProductModel> productList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductModel> getProductList() {
        return productList;
    }
}
