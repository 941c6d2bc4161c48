package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEkycOtpModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatuscode() {
        return statuscode;
    }

    public String getMessage() {
        return message;
    }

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
