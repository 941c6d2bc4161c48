/*
 * One plan row: amount, description and validity, all kept as strings as Gson reads them.
 * Serializable so a list of them can pass through Intent extras to DthPlanInfoActivity.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DthPlanItem implements Serializable {

    @SerializedName("amount") @Expose private String amount;
    @SerializedName("desc") @Expose private String desc;
    @SerializedName("validity") @Expose private String validity;

    public String getAmount() { return amount; }

    public String getDesc() { return desc; }

    public String getValidity() { return validity; }
}
