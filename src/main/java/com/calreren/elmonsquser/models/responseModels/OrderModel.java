/*
 * One order as Gson parses it, mostly text fields plus int tecId and status. Unlike the other
 * response models here, it has setters for tecId, tecName, tecPhone and status. These let the
 * technician details and the status be updated on an existing instance without re-parsing, while
 * every other field keeps its parsed value.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class OrderModel {
    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * The key is tec_id, not tech_id as in the chat models; this annotation decides which key is
     * read.
     */
    @SerializedName("tec_id")
    private int tecId;

    /**
     * An int here while the wrapper models keep status as a String, so a missing key gives 0
     * rather than null.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("tec_name")
    private String tecName;

    @SerializedName("tec_phone")
    private String tecPhone;

    @SerializedName("address")
    private String address;

    @SerializedName("descrption")
    private String desc;

    /**
     * Coordinates arrive as Strings. Turning them into numbers, e.g. Double.parseDouble("30.05")
     * giving 30.05, throws on null or non-numeric text.
     */
    @SerializedName("map_lat")
    private String lat;

    @SerializedName("map_lng")
    private String lng;

    @SerializedName("reason")
    private String reason;

    @SerializedName("feed_back")
    private String feedBack;

    @SerializedName("main_cat")
    private String mainCat;

    @SerializedName("sub_cat")
    private String subCat;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("service_day")
    private String serviceDate;

    @SerializedName("service_time")
    private String serviceTime;

    public String getSubCat() {
        return subCat;
    }

    public String getMainCat() {
        return mainCat;
    }

    public String getReason() {
        return reason;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setTecName(String tecName) {
        this.tecName = tecName;
    }

    public void setTecPhone(String tecPhone) {
        this.tecPhone = tecPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTecId(int tecId) {
        this.tecId = tecId;
    }

    public String getId() {
        return id;
    }

    public int getTecId() {
        return tecId;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getUserId() {
        return userId;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getImage() {
        return image;
    }

    public String getTecName() {
        return tecName;
    }

    public String getTecPhone() {
        return tecPhone;
    }

    public String getAddress() {
        return address;
    }
}
