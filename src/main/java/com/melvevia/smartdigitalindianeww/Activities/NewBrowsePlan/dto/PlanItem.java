/*
 * One prepaid plan or R-offer as Gson reads it, with amount, description, validity and type all
 * kept as strings. BrowsePlanScreen shows every field except type, and returns amount and desc.
 */
package com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanItem {

    @SerializedName("amount") @Expose private String amount;
    @SerializedName("desc") @Expose private String desc;
    @SerializedName("validity") @Expose private String validity;
    @SerializedName("type") @Expose private String type;

    public String getAmount() { return amount; }

    public String getDesc() { return desc; }

    public String getValidity() { return validity; }

    public String getType() { return type; }
}
