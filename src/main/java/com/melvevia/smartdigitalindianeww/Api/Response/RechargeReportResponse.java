package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Object.RechargeStatus;

import java.util.ArrayList;

public class RechargeReportResponse {

    @SerializedName("statuscode") @Expose private int statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("rechargereport") @Expose private ArrayList<RechargeStatus> rechargeReport;

    public int getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public ArrayList<RechargeStatus> getRechargeReport() { return rechargeReport; }
}
