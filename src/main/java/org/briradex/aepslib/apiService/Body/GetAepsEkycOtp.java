/*
 * Request payload with the BC id, mobile, Aadhaar number, latitude, longitude and PAN number, all
 * Strings under lowercase Gson keys. Latitude and longitude are text rather than numbers, which is
 * also how AuthorizedSingleton stores them, so they can be copied without conversion. The class
 * has setters only, so unset fields stay null.
 */
package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAepsEkycOtp {

    @SerializedName("bcid")
    @Expose
    private String bcid;

    @SerializedName("mobilenumber")
    @Expose
    private String mobilenumber;

    @SerializedName("aadharnumber")
    @Expose
    private String aadharnumber;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("pannumber")
    @Expose
    private String pannumber;

    public void setBcid(String bcid) {
        this.bcid = bcid;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setAadharnumber(String aadharnumber) {
        this.aadharnumber = aadharnumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPannumber(String pannumber) {
        this.pannumber = pannumber;
    }
}
