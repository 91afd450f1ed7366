/*
 * Payload for submitting a service request. The constructor fills all ten fields, and there are no
 * getters or setters, so the values are only read back reflectively. Gson, for example, writes
 * each field under its SerializedName key rather than its Java name, so fields can be renamed
 * without changing the JSON.
 */
package com.calreren.elmonsquser.models.globalModels;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class AddRequestModelRequest {

    @SerializedName("main_category")
    private int mainCatID;

    @SerializedName("sub_category")
    private int subCatID;

    /**
     * The key is sent exactly as spelled in this annotation string.
     */
    @SerializedName("descrption")
    private String desc;

    @SerializedName("map_lat")
    private double lat;

    @SerializedName("map_lng")
    private double lng;

    @SerializedName("member_id")
    private int memberID;

    @SerializedName("service_day")
    private String date;

    @SerializedName("service_time")
    private String time;

    @SerializedName("image")
    private File image;


    @SerializedName("video")
    private File video;

    public AddRequestModelRequest(int mainCatID, int subCatID, String desc, double lat, double lng, int memberID, String date, String time, File image, File video) {
        this.mainCatID = mainCatID;
        this.subCatID = subCatID;
        this.desc = desc;
        this.lat = lat;
        this.lng = lng;
        this.memberID = memberID;
        this.date = date;
        this.time = time;
        this.image = image;
        this.video = video;
    }
}
