/*
 * Bank list reply holding a statuscode and a list of Datum rows, each with an enabled flag and a
 * bank name as Strings. AirtelCommonBankList keeps rows of this same Datum type. The data field
 * stays null when the JSON has no "data" key.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AirtelAepsGetbanksModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public String getStatuscode() {
        return statuscode;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("enabled")
        @Expose
        private String enabled;

        @SerializedName("bankname")
        @Expose
        private String bankname;

        public String getEnabled() {
            return enabled;
        }

        public String getBankname() {
            return bankname;
        }
    }
}
