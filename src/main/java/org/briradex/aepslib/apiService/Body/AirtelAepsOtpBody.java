/*
 * Request payload with the BC id and BC mobile. The verify-OTP body extends it, so both requests
 * share these two keys.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsOtpBody {

    @SerializedName("bcid")
    @Expose
    private String bcId;

    @SerializedName("bcmobile")
    @Expose
    private String bcMobile;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setBcMobile(String bcMobile) {
        this.bcMobile = bcMobile;
    }
}
