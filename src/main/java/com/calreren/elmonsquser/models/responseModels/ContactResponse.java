/*
 * Contact details response. Gson reads status and nests the "data" object into DataObject, whose
 * four strings are reached through getDataObkect().
 */
package com.calreren.elmonsquser.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {
    @SerializedName("status")
    private String status;

    /**
     * Null when the JSON has no data object, so a caller checks it before using the DataObject
     * getters.
     */
    @SerializedName("data")
    private DataObject dataObkect;

    public String getStatus() {
        return status;
    }

    public DataObject getDataObkect() {
        return dataObkect;
    }

    /**
     * A non-static inner class: plain Java code can only create one through an outer instance, as
     * in response.new DataObject().
     */
    public class DataObject {
        @SerializedName("mobile1")
        private String mobile1;
        @SerializedName("mobile2")
        private String mobile2;
        @SerializedName("email")
        private String email;
        @SerializedName("site_name")
        private String site_name;

        public String getMobile1() {
            return mobile1;
        }

        public String getMobile2() {
            return mobile2;
        }

        public String getEmail() {
            return email;
        }

        public String getSite_name() {
            return site_name;
        }
    }

}
