/*
 * Request payload for a deposit, carrying the account number, amount, BC id, iin and mobile
 * number. The amount is a String, so nothing here checks its range or format. CashDepositefinal
 * extends this class with two more keys.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashDepostieInputBody {

    @SerializedName("accountnumber")
    @Expose
    private String accountNumber;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("bcid")
    @Expose
    private String bcid;

    @SerializedName("iin")
    @Expose
    private String iin;

    @SerializedName("mobilenumber")
    @Expose
    private String mobileNumber;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
