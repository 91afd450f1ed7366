/*
 * Payload for ordering a product from a store. It is filled entirely by the constructor and
 * serialized by Gson under the SerializedName keys. It has no accessors, so fields cannot be
 * changed after construction.
 */
package com.calreren.elmonsquser.models.requestModels;

import com.google.gson.annotations.SerializedName;

public class ProductRequestModel {
    @SerializedName("store_id")
    private int storeId;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("address")
    private String address;

    @SerializedName("map_lat")
    private double lat;

    @SerializedName("map_lng")
    private double lng;

    @SerializedName("member_id")
    private int memberId;

    @SerializedName("service_day")
    private String date;

    @SerializedName("service_time")
    private String time;

    /**
     * The wire name comes from this annotation string, spelled as written.
     */
    @SerializedName("quntity")
    private int quentity;

    /**
     * A whole number, unlike the String price in ProductModel, so a fractional total cast to int
     * is truncated, e.g. 12.9 becomes 12.
     */
    @SerializedName("total_price")
    private int totalPrice;

    public ProductRequestModel(int storeId, int productId, String address, double lat, double lng, int memberId, String date, String time, int quentity, int totalPrice) {
        this.storeId = storeId;
        this.productId = productId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.memberId = memberId;
        this.date = date;
        this.time = time;
        this.quentity = quentity;
        this.totalPrice = totalPrice;
    }
}
