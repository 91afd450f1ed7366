/*
 * One about-app entry, holding _ar and _en variants of the title and content plus an image string.
 * Gson sets the fields from the annotated keys, and the getters only read them back, with no other
 * logic.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class AboutAppModel {
    @SerializedName("content_ar")
    private String contentAr;


    @SerializedName("content_en")
    private String contentEn;

    @SerializedName("image")
    private String image;

    @SerializedName("title_ar")
    private String titleAr;

    @SerializedName("title_en")
    private String titleEn;

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getImage() {
        return image;
    }

    public String getContentAr() {
        return contentAr;
    }

    public String getContentEn() {
        return contentEn;
    }
}
