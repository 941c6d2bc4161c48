/*
 * Reply holding a statuscode and a description as Strings. AirtelAepsTxnBeRecepitModel extends it,
 * so transaction replies share these two fields.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsBiometricModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("description")
    @Expose
    private String description;

    public String getStatuscode() {
        return statuscode;
    }

    public String getDescription() {
        return description;
    }
}
