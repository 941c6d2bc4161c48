package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** What every answer carries: statuscode 1 when done, else msg says why not. */
public class BasicResponse {

    @SerializedName("statuscode") @Expose private int statuscode;
    @SerializedName("msg") @Expose private String msg;

    public int getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }
}
