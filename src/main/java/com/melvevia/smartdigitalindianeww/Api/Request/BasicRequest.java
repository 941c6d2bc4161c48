/*
 * Gson writes the four constructor values under the annotated keys. Each subclass calls this
 * constructor first and then sets its own fields. There are no getters, so the values are only
 * read when the object is serialized.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The app and device fields that every request carries. */
public class BasicRequest {

    @SerializedName("appid") @Expose private String appid;
    @SerializedName("imei") @Expose private String imei;
    @SerializedName("version") @Expose private String version;
    @SerializedName("serialno") @Expose private String serialNo;

    public BasicRequest(String appid, String imei, String version, String serialNo) {
        this.appid = appid;
        this.imei = imei;
        this.version = version;
        this.serialNo = serialNo;
    }
}
