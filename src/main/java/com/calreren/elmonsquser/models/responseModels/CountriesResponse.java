/*
 * Gson maps a countries reply onto this class. The reply's "status" string and its "data" array
 * fill the two fields, and each array element becomes a CountryModel that has an id and Arabic and
 * English names. With no setters, Gson fills these fields by reflection. Being transient, showName
 * is left out of both reading and writing.
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Countries list; data holds the countries.
 */
public class CountriesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The JSON key "data" fills countriesList. If the key is missing, getCountriesList returns
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<CountryModel> countriesList;

    public String getStatus() {
        return status;
    }

    public List<CountryModel> getCountriesList() {
        return countriesList;
    }

    public static class CountryModel {

        /**
         * The id arrives as a String, so comparisons must use equals.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name_ar")
        @Expose
        private String nameAr;

        @SerializedName("name_en")
        @Expose
        private String nameEn;

        /**
         * The name shown in the list, set by the adapter; not part of the JSON.
         */
        private transient String showName;

        public String getId() {
            return id;
        }

        public String getNameAr() {
            return nameAr;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
