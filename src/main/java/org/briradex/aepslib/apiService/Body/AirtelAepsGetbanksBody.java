/*
 * Request payload that carries only the BC id, which Gson serializes under the key "bcid".
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirtelAepsGetbanksBody {

    @SerializedName("bcid")
    @Expose
    private String bcId;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }
}
