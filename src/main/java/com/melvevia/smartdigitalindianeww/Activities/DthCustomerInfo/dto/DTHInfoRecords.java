/*
 * Holds one DTH customer record as Gson maps it from the JSON keys in the annotations. Every
 * value, the balance and dates included, stays a string as received, and DthConsumerInfoScreen
 * prints them unchanged. It is Serializable so it can travel in an Intent extra, nested in
 * DTHInfoResponse.Datum or DataPA.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DTHInfoRecords implements Serializable {

    @SerializedName("customername") @Expose private String customerName;
    @SerializedName("balance") @Expose private String balance;
    @SerializedName("monthlyrecharge") @Expose private String monthlyRecharge;
    @SerializedName("nextrechargedate") @Expose private String nextRechargeDate;
    @SerializedName("planname") @Expose private String planname;
    @SerializedName("status") @Expose private String status;

    public String getCustomerName() { return customerName; }

    public String getBalance() { return balance; }

    public String getMonthlyRecharge() { return monthlyRecharge; }

    public String getNextRechargeDate() { return nextRechargeDate; }

    public String getPlanname() { return planname; }

    public String getStatus() { return status; }
}
