/*
 * Transaction reply that inherits the statuscode and description from AirtelAepsBiometricModel and
 * adds a list of Datum rows. Each Datum carries terminal, bank, UIDAI, balance and mini statement
 * fields, all as Strings, so callers parse or format them themselves. AirtelMsModel extends this
 * class and keeps the same shape.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirtelAepsTxnBeRecepitModel extends AirtelAepsBiometricModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Static nested so Gson can create it without an enclosing instance. Any field Gson does not
     * find in the JSON stays null.
     */
    public static class Datum {

        @SerializedName("terminalid")
        @Expose
        private String terminalid;

        @SerializedName("bankmessage")
        @Expose
        private String bankmessage;

        @SerializedName("bankcode")
        @Expose
        private String bankcode;

        @SerializedName("stan")
        @Expose
        private String stan;

        @SerializedName("rrn")
        @Expose
        private String rrn;

        @SerializedName("aadharno")
        @Expose
        private String aadharno;

        @SerializedName("bankname")
        @Expose
        private String bankname;

        @SerializedName("uidaiauthcode")
        @Expose
        private String uidaiauthcode;

        @SerializedName("balance")
        @Expose
        private String balance;

        /**
         * Kept as one String rather than a list, so any row structure inside it is left for the
         * caller to split.
         */
        @SerializedName("ministatement")
        @Expose
        private String ministatement;

        public String getTerminalid() {
            return terminalid;
        }

        public String getBankmessage() {
            return bankmessage;
        }

        public String getBankcode() {
            return bankcode;
        }

        public String getStan() {
            return stan;
        }

        public String getRrn() {
            return rrn;
        }

        public String getAadharno() {
            return aadharno;
        }

        public String getBankname() {
            return bankname;
        }

        public String getUidaiauthcode() {
            return uidaiauthcode;
        }

        public String getBalance() {
            return balance;
        }

        public String getMinistatement() {
            return ministatement;
        }
    }
}
