/*
 * Answer of the recharge report call: the shared status fields plus the rechargereport rows, which
 * RechargeReportAdapter shows one per row.
 */
package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Object.RechargeStatus;

import java.util.ArrayList;

public class RechargeReportResponse extends BasicResponse {

    @SerializedName("rechargereport") @Expose private ArrayList<RechargeStatus> rechargeReport;

    public ArrayList<RechargeStatus> getRechargeReport() { return rechargeReport; }
}
