package com.melvevia.smartdigitalindianeww.Api.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A cash back offer on one denomination: comm is rupees when amtType is true, else percent. */
public class IncentiveDetails {

    @SerializedName("denomination") @Expose private int denomination;
    @SerializedName("comm") @Expose private double comm;
    @SerializedName("amttype") @Expose private boolean amtType;

    public int getDenomination() { return denomination; }

    public double getComm() { return comm; }

    public boolean isAmtType() { return amtType; }
}
