/*
 * Operator and circle ids from the HLR lookup. They are ints, unlike OperatorList's String oid,
 * and each is 0 when absent.
 */
package com.melvevia.smartdigitalindianeww.HLRLookup.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HLRLookUp {

    @SerializedName("oid") @Expose private int oid;
    @SerializedName("circleid") @Expose private int circleID;

    public int getOid() { return oid; }

    public int getCircleID() { return circleID; }
}
