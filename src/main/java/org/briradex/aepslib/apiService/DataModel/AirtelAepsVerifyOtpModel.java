package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirtelAepsVerifyOtpModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatuscode() {
        return statuscode;
    }

    public String getDescription() {
        return description;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("verificationtoken")
        @Expose
        private String verificationtoken;

        public String getVerificationtoken() {
            return verificationtoken;
        }
    }
}
