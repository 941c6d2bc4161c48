/*
 * OTP reply holding a statuscode and a list of Datum rows, each carrying a verification token.
 * AirtelAepsVerifyOtpModel extends this class. The verify-OTP and biometric request bodies each
 * declare a "verificationtoken" key of the same name.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirtelAepsOtpModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatuscode() {
        return statuscode;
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
