/*
 * Verify-OTP reply that inherits the OTP reply's statuscode and token list and adds a description
 * String.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsVerifyOtpModel extends AirtelAepsOtpModel {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
