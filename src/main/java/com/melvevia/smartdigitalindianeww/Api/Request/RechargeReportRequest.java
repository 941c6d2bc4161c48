/*
 * Holds the report filters plus BasicRequest's fields, each set once in the constructor and
 * written by Gson under the annotated keys. The constructor takes the filters first and the app
 * and device values last, passing those four up to BasicRequest before anything else.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Empty strings and "0" mean no filter; topRows limits how many recharges come back. */
public class RechargeReportRequest extends BasicRequest {

    @SerializedName("oid") @Expose private String oid;
    @SerializedName("status") @Expose private String status;
    @SerializedName("fromdate") @Expose private String fromDate;
    @SerializedName("todate") @Expose private String toDate;
    @SerializedName("transactionid") @Expose private String transactionID;
    @SerializedName("accountno") @Expose private String accountNo;
    @SerializedName("childnumber") @Expose private String childNumber;
    /**
     * A real JSON boolean, while isExport below is sent as a string such as "false".
     */
    @SerializedName("isrecent") @Expose private boolean isRecent;
    /**
     * A primitive int, so Gson always writes it, even as 0; it cannot be left out of the body.
     */
    @SerializedName("toprows") @Expose private int topRows;
    @SerializedName("isexport") @Expose private String isExport;

    public RechargeReportRequest(String oid, String status, String fromDate, String toDate, String transactionID, String accountNo,
                                 String childNumber, boolean isRecent, int topRows, String isExport,
                                 String appid, String imei, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.oid = oid;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.transactionID = transactionID;
        this.accountNo = accountNo;
        this.childNumber = childNumber;
        this.isRecent = isRecent;
        this.topRows = topRows;
        this.isExport = isExport;
    }
}
