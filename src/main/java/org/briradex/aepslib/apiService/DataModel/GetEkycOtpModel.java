/*
 * OTP-request reply that inherits statuscode and message and adds Datum rows carrying primarykeyid
 * and encodefptxnid. Those two keys match fields in GetAepsEkyInputBodyOtp, so a reply row
 * supplies the values that request body needs.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEkycOtpModel extends CashDepositeOtpModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("primarykeyid")
        @Expose
        private String primarykeyid;

        @SerializedName("encodefptxnid")
        @Expose
        private String encodefptxnid;

        public String getPrimarykeyid() {
            return primarykeyid;
        }

        public String getEncodefptxnid() {
            return encodefptxnid;
        }
    }
}
