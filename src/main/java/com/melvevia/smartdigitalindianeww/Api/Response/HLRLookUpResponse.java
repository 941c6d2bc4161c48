package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.HLRLookup.dto.HLRLookUp;

public class HLRLookUpResponse {

    @SerializedName("statuscode") @Expose private int statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("data") @Expose private HLRLookUp data;

    public int getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public HLRLookUp getData() { return data; }
}
