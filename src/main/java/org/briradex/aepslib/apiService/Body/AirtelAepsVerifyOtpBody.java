package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsVerifyOtpBody {

    @SerializedName("bcid")
    @Expose
    private String bcId;

    @SerializedName("bcmobile")
    @Expose
    private String bcMobile;

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("verificationtoken")
    @Expose
    private String verificationToken;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
