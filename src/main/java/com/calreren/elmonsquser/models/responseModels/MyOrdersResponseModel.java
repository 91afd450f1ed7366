/*
 * Gson maps an orders reply onto this class. The "status" and "msg" strings and the "data" array
 * fill it, and each array element becomes an OrderModel. The getters are read-only.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One list of the user's orders; data holds the orders.
 */
public class MyOrdersResponseModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg")
    @Expose
    private String message;

    /**
     * Stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<OrderModel> orderList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderModel> getOrderList() {
        return orderList;
    }
}
