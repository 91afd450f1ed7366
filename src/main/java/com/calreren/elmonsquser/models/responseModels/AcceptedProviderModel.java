/*
 * Provider profile parsed by Gson, with every field stored as text except rate. Serializable
 * allows the object to be written through Java serialization, which needs every field type to be
 * serializable as well, as String and double are.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptedProviderModel implements Serializable {
    @SerializedName("address")
    private String address;

    @SerializedName("email")
    private String email;

    @SerializedName("exprince")
    private String exprince;

    /**
     * The id is a String here while OrderModel.tecId is an int, so comparing the two needs a
     * conversion such as Integer.parseInt first.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("name")
    private String name;

    @SerializedName("nationality")
    private String nationality;

    @SerializedName("other_phone")
    private String otherPhone;

    @SerializedName("phone")
    private String phone;

    @SerializedName("price_perday")
    private String pricePerDay;

    @SerializedName("price_perhour")
    private String pricePerHour;

    /**
     * Parsed as a double, so a JSON value of 4 becomes 4.0. A missing key leaves the default 0.0,
     * which reads the same as a real zero rating.
     */
    @SerializedName("rate")
    private double rate;


    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;

    }

    public String getExprince() {
        return exprince;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public double getRate() {
        return rate;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPricePerHour() {
        return pricePerHour;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }
}
