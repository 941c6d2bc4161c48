/*
 * Adds one field, the number to look up, sent as "number" beside BasicRequest's app and device
 * fields.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HLRLookUpRequest extends BasicRequest {

    @SerializedName("number") @Expose private String number;

    public HLRLookUpRequest(String number, String appid, String imei, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.number = number;
    }
}
