package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Object.IncentiveDetails;

import java.util.ArrayList;

public class AppUserListResponse {

    @SerializedName("statuscode") @Expose private int statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("incentivedetails") @Expose private ArrayList<IncentiveDetails> incentiveDetails;

    public int getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public ArrayList<IncentiveDetails> getIncentiveDetails() { return incentiveDetails; }
}
