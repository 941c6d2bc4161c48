/*
 * Request payload holding a BC id, a verification token and PID data. Gson writes each field under
 * its lowercase JSON key. The class has only setters and no getters, so values are set here and
 * read only by serialization.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsBiometricBody {

    @SerializedName("bcid")
    @Expose
    private String bcId;

    @SerializedName("verificationtoken")
    @Expose
    private String verificationToken;

    @SerializedName("piddata")
    @Expose
    private String pidData;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setPidData(String pidData) {
        this.pidData = pidData;
    }
}
