/*
 * Adds no fields: it passes all seven arguments, regKey included, to ROfferRequest in the same
 * order, so its body matches ROfferRequest's.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.melvevia.smartdigitalindianeww.Util.ROfferRequest;

public class HeavyrefreshRequest extends ROfferRequest {

    public HeavyrefreshRequest(String oid, String accountNo, String appid, String imei, String regKey, String version, String serialNo) {
        super(oid, accountNo, appid, imei, regKey, version, serialNo);
    }
}
