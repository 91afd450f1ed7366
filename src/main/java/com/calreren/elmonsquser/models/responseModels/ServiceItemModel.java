/*
 * Gson reads a category tile into this class: an int id, Arabic and English names, and an image
 * address. The class is read-only, and its fields are filled by reflection.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Main service category tile.
 */
public class ServiceItemModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name_ar")
    @Expose
    private String nameAr;

    @SerializedName("name_en")
    @Expose
    private String nameEn;

    /**
     * The field reads either the "image" key or the "photo" key. When serialized, it is written
     * back as "image".
     */
    @SerializedName(value = "image", alternate = {"photo"})
    @Expose
    private String photo;

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPhoto() {
        return photo;
    }
}
