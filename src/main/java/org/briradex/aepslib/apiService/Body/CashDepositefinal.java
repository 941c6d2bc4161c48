package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashDepositefinal {

    @SerializedName("bcid")
    @Expose
    private String bcid;

    @SerializedName("cdpkid")
    @Expose
    private String cdpkid;

    @SerializedName("fingpaytransactionid")
    @Expose
    private String fingpaytransactionid;

    @SerializedName("accountnumber")
    @Expose
    private String accountNumber;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("mobilenumber")
    @Expose
    private String mobileNumber;

    @SerializedName("iin")
    @Expose
    private String iin;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setCdpkid(String cdpkid) {
        this.cdpkid = cdpkid;
    }

    public void setFingpaytransactionid(String fingpaytransactionid) {
        this.fingpaytransactionid = fingpaytransactionid;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }
}
