/*
 * Sends the operator id as a string under "oid" with BasicRequest's fields, unlike
 * RechargeRequest, whose oid is an int.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentiveRequest extends BasicRequest {

    @SerializedName("oid") @Expose private String oid;

    public IncentiveRequest(String oid, String appid, String imei, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.oid = oid;
    }
}
