/*
 * Request body for the R-offer and DTH calls: the operator id, account number and a registration
 * key, sent as oid, accountno and regkey beyond BasicRequest's values. In the constructor, regKey
 * comes between imei and version. ROffer passes an empty regKey.
 */
package com.melvevia.smartdigitalindianeww.Util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Request.BasicRequest;

public class ROfferRequest extends BasicRequest {

    @SerializedName("oid") @Expose private String oid;
    @SerializedName("accountno") @Expose private String accountNo;
    @SerializedName("regkey") @Expose private String regKey;

    public ROfferRequest(String oid, String accountNo, String appid, String imei, String regKey, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.oid = oid;
        this.accountNo = accountNo;
        this.regKey = regKey;
    }
}
