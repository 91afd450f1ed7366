/*
 * Sign-up payload of seven String fields, set once by the constructor and written by Gson under
 * the annotated keys.
 */
package com.calreren.elmonsquser.models.requestModels;

import com.google.gson.annotations.SerializedName;

public class RegisterRequestModel {
    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("user_name")
    private String userNAme;

    @SerializedName("password")
    private String password;

    /**
     * Coordinates are Strings here, while the other request models take doubles, so a caller
     * converts first, e.g. String.valueOf(30.5) gives "30.5".
     */
    @SerializedName("map_lat")
    private String lat;

    @SerializedName("map_lng")
    private String lng;

    public RegisterRequestModel(String name, String phone, String email, String userNAme, String password, String lat, String lng) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.userNAme = userNAme;
        this.password = password;
        this.lat = lat;
        this.lng = lng;
    }


}
