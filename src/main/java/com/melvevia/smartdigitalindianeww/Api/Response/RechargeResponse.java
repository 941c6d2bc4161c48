package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** status: 1 pending, 2 success, 3 failed. */
public class RechargeResponse extends BasicResponse {

    @SerializedName("status") @Expose private int status;
    @SerializedName("liveid") @Expose private String liveID;
    @SerializedName("transactionid") @Expose private String transactionID;

    public int getStatus() { return status; }

    public String getLiveID() { return liveID; }

    public String getTransactionID() { return transactionID; }
}
