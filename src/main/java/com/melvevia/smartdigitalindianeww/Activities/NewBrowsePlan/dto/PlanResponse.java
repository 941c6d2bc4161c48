package com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Response.BasicResponse;

import java.util.ArrayList;

/** Prepaid plans (ViewPlan) and R-offers (ROffer) both come in this shape. */
public class PlanResponse extends BasicResponse {

    @SerializedName("data") @Expose private ArrayList<PlanItem> data;

    public ArrayList<PlanItem> getData() { return data; }
}
