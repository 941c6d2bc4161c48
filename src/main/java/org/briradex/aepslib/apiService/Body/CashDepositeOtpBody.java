/*
 * Request payload carrying the BC id, cdpkid, fingpaytransactionid, mobile number and OTP, each a
 * String set through its setter. The cdpkid and fingpaytransactionid keys have the same names that
 * CashDeposoteDataModel.Datum reads from a deposit reply, so those values can be copied straight
 * across.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashDepositeOtpBody {

    @SerializedName("bcid")
    @Expose
    private String bcid;

    @SerializedName("cdpkid")
    @Expose
    private String cdpkid;

    @SerializedName("fingpaytransactionid")
    @Expose
    private String fingpaytransactionid;

    @SerializedName("mobilenumber")
    @Expose
    private String mobileNumber;

    @SerializedName("otp")
    @Expose
    private String otp;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setCdpkid(String cdpkid) {
        this.cdpkid = cdpkid;
    }

    public void setFingpaytransactionid(String fingpaytransactionid) {
        this.fingpaytransactionid = fingpaytransactionid;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
