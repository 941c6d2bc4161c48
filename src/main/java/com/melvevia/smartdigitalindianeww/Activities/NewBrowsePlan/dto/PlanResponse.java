package com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Prepaid plans (ViewPlan) and R-offers (ROffer) both come in this shape. */
public class PlanResponse {

    @SerializedName("statuscode") @Expose private int statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("data") @Expose private ArrayList<PlanItem> data;

    public int getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public ArrayList<PlanItem> getData() { return data; }
}
