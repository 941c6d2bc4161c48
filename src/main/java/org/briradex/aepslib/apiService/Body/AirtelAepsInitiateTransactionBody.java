/*
 * Request payload for starting a transaction, carrying the BC id, customer mobile, Aadhaar number,
 * bank name and PID data. Each is a String sent under its lowercase Gson key. The class has
 * setters only, so any field left unset stays null, and by default Gson omits null fields from the
 * JSON.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsInitiateTransactionBody {

    @SerializedName("bcid")
    @Expose
    private String bcId;

    @SerializedName("mobilenumber")
    @Expose
    private String mobileNumber;

    @SerializedName("aadharnumber")
    @Expose
    private String aadharNumber;

    @SerializedName("bankname")
    @Expose
    private String bankName;

    @SerializedName("piddata")
    @Expose
    private String pidData;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPidData(String pidData) {
        this.pidData = pidData;
    }
}
