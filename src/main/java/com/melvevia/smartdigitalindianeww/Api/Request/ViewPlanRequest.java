/*
 * Request body for the simple plan call: the operator id and circle id, sent as oid and circleid,
 * on top of the values passed to the BasicRequest constructor.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewPlanRequest extends BasicRequest {

    @SerializedName("oid") @Expose private String oid;
    @SerializedName("circleid") @Expose private String circleID;

    public ViewPlanRequest(String oid, String circleID, String appid, String imei, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.oid = oid;
        this.circleID = circleID;
    }
}
