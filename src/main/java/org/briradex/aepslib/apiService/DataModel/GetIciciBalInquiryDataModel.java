/*
 * Balance reply that inherits statuscode and message from CashDepositeOtpModel and adds Datum
 * rows. Each row carries the bank's own status code and message, the terminal id, stan, rrn and
 * timestamp. It also carries the BC's code, name, location, email and mobile, and the beneficiary
 * name, all as Strings.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIciciBalInquiryDataModel extends CashDepositeOtpModel {

    /**
     * Null when the "data" key is absent, so null-check this list before indexing into it.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * The bank's code for this row, distinct from the top-level statuscode inherited from the
         * parent class.
         */
        @SerializedName("bankstatuscode")
        @Expose
        private String bankstatuscode;

        @SerializedName("bankmessage")
        @Expose
        private String bankmessage;

        @SerializedName("terminalid")
        @Expose
        private String terminalid;

        @SerializedName("stan")
        @Expose
        private String stan;

        @SerializedName("rrn")
        @Expose
        private String rrn;

        /**
         * Kept as text; nothing here parses it into a date.
         */
        @SerializedName("transactiontimestamp")
        @Expose
        private String transactiontimestamp;

        @SerializedName("bccode")
        @Expose
        private String bccode;

        @SerializedName("bcname")
        @Expose
        private String bcname;

        @SerializedName("bclocation")
        @Expose
        private String bclocation;

        @SerializedName("bcemail")
        @Expose
        private String bcemail;

        @SerializedName("bcmobile")
        @Expose
        private String bcmobile;

        @SerializedName("beneficiaryname")
        @Expose
        private String beneficiaryname;

        public String getBankstatuscode() {
            return bankstatuscode;
        }

        public String getBankmessage() {
            return bankmessage;
        }

        public String getTerminalid() {
            return terminalid;
        }

        public String getStan() {
            return stan;
        }

        public String getRrn() {
            return rrn;
        }

        public String getTransactiontimestamp() {
            return transactiontimestamp;
        }

        public String getBccode() {
            return bccode;
        }

        public String getBcname() {
            return bcname;
        }

        public String getBclocation() {
            return bclocation;
        }

        public String getBcemail() {
            return bcemail;
        }

        public String getBcmobile() {
            return bcmobile;
        }

        public String getBeneficiaryname() {
            return beneficiaryname;
        }
    }
}
