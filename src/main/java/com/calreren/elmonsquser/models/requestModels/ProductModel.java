/*
 * Read-only product record built by Gson from JSON. Each field is filled from its SerializedName
 * key and returned unchanged by its getter. The _ar and _en variants of name, description and
 * store name sit side by side. Serializable lets a whole instance be written with Java
 * serialization.
 */
package com.calreren.elmonsquser.models.requestModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductModel implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name_ar")
    private String nameAr;

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("desc_ar")
    private String descAr;

    @SerializedName("desc_en")
    private String descEn;

    @SerializedName("stor_name_ar")
    private String storNameAr;

    @SerializedName("stor_name_en")
    private String storNameEn;

    /**
     * Kept as text, so any arithmetic needs a parse first: Integer.parseInt("12") gives 12, while
     * a value such as "12.5" would throw.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("image")
    private String image;

    public String getDescAr() {
        return descAr;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getStorNameAr() {
        return storNameAr;
    }

    public String getStorNameEn() {
        return storNameEn;
    }

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
