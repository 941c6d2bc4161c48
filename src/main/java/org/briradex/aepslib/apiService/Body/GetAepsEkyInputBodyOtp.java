/*
 * Request payload for submitting an OTP, carrying the BC id, primarykeyid, encodefptxnid, Aadhaar
 * number and the OTP. The primarykeyid and encodefptxnid keys match the ones that
 * GetEkycOtpModel.Datum reads from a reply. A caller can pass those two values straight from that
 * response into this body.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAepsEkyInputBodyOtp {

    @SerializedName("bcid")
    @Expose
    private String bcid;

    @SerializedName("primarykeyid")
    @Expose
    private String primarykeyid;

    @SerializedName("encodefptxnid")
    @Expose
    private String encodefptxnid;

    @SerializedName("aadharnumber")
    @Expose
    private String aadharnumber;

    @SerializedName("otp")
    @Expose
    private String otp;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setPrimarykeyid(String primarykeyid) {
        this.primarykeyid = primarykeyid;
    }

    public void setEncodefptxnid(String encodefptxnid) {
        this.encodefptxnid = encodefptxnid;
    }

    public void setAadharnumber(String aadharnumber) {
        this.aadharnumber = aadharnumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
