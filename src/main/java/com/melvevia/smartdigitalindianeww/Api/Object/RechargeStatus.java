/*
 * Gson fills each field from the JSON key in its annotation. All five, the amount and entry date
 * included, stay strings as the server sends them. RechargeHistory lists these, through
 * RechargeReportAdapter, from a RechargeReportResponse.
 */
package com.melvevia.smartdigitalindianeww.Api.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One recharge. status is SUCCESS, PENDING or FAILED. */
public class RechargeStatus {

    @SerializedName("account") @Expose private String account;
    @SerializedName("operator") @Expose private String operator;
    @SerializedName("amount") @Expose private String amount;
    @SerializedName("status") @Expose private String status;
    @SerializedName("entrydate") @Expose private String entryDate;

    public String getAccount() { return account; }

    public String getOperator() { return operator; }

    public String getAmount() { return amount; }

    public String getStatus() { return status; }

    public String getEntryDate() { return entryDate; }
}
