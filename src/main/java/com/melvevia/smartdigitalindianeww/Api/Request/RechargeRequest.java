/*
 * Holds one recharge order: operator id, account, amount, the o1 to o4 values, customer number,
 * reference id, location and PIN, plus BasicRequest's fields. The constructor passes the last four
 * arguments up to BasicRequest first, then copies each other argument into the field of the same
 * name.
 */
package com.melvevia.smartdigitalindianeww.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** location is "latitude,longitude"; pin is the PIN typed at confirmation ("" when none is asked). */
public class RechargeRequest extends BasicRequest {

    /**
     * An int here, while IncentiveRequest sends oid as a string; RechargeProviderActivity already
     * hands the operator id on as an int.
     */
    @SerializedName("oid") @Expose private int oid;
    @SerializedName("accountno") @Expose private String accountNo;
    /**
     * Kept as a string, the form in which the plan and customer screens return amounts.
     */
    @SerializedName("amount") @Expose private String amount;
    @SerializedName("o1") @Expose private String o1;
    @SerializedName("o2") @Expose private String o2;
    @SerializedName("o3") @Expose private String o3;
    @SerializedName("o4") @Expose private String o4;
    @SerializedName("customerno") @Expose private String customerNo;
    @SerializedName("refid") @Expose private String refID;
    @SerializedName("location") @Expose private String location;
    @SerializedName("pin") @Expose private String pin;

    public RechargeRequest(int oid, String accountNo, String amount, String o1, String o2, String o3, String o4,
                           String customerNo, String refID, String location, String pin,
                           String appid, String imei, String version, String serialNo) {
        super(appid, imei, version, serialNo);
        this.oid = oid;
        this.accountNo = accountNo;
        this.amount = amount;
        this.o1 = o1;
        this.o2 = o2;
        this.o3 = o3;
        this.o4 = o4;
        this.customerNo = customerNo;
        this.refID = refID;
        this.location = location;
        this.pin = pin;
    }
}
