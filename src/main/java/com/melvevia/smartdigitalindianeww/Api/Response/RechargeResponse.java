/*
 * Answer of a recharge. UtilMethods.Recharge reads status only after statuscode is 1.
 */
package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** status: 1 pending, 2 success, 3 failed. */
public class RechargeResponse extends BasicResponse {

    @SerializedName("status") @Expose private int status;

    public int getStatus() { return status; }
}
