package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEkycInputOtpModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatuscode() {
        return statuscode;
    }

    public String getMessage() {
        return message;
    }
}
