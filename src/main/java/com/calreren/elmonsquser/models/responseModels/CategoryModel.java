/*
 * Category record that Gson reads from id, name_ar, name_en and image, exposed through getters
 * only.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name_ar")
    private String titleAr;

    @SerializedName("name_en")
    private String titleEn;

    @SerializedName("image")
    private String image;

    /**
     * Lets code build an entry without JSON. Image is not a parameter, so it stays null on
     * instances made this way.
     */
    public CategoryModel(int id, String titleAr, String titleEn) {
        this.id = id;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
    }

    public int getId() {
        return id;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getImage() {
        return image;
    }
}
