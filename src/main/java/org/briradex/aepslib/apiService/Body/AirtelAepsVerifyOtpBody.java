/*
 * Extends the OTP request body with the OTP and the verification token. Gson serializes the
 * inherited bcid and bcmobile keys together with these two in one JSON object.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsVerifyOtpBody extends AirtelAepsOtpBody {

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("verificationtoken")
    @Expose
    private String verificationToken;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
