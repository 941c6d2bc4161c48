/*
 * Deposit reply that inherits statuscode and message from CashDepositeOtpModel and adds a list of
 * Datum rows. Each row holds the deposit's identifiers: fingpaytransactionid, cdpkid, bankrrn,
 * fprrn, stan and merchanttranid. Each row also holds a response code and message, plus the
 * account, mobile, beneficiary name and timestamp, all as Strings. The cdpkid and
 * fingpaytransactionid keys appear again in CashDepositeOtpBody and CashDepositefinal.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashDeposoteDataModel extends CashDepositeOtpModel {

    /**
     * Null when the reply has no "data" key, and possibly empty when it does, so check both before
     * reading element 0.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("fingpaytransactionid")
        @Expose
        private String fingpaytransactionid;

        @SerializedName("cdpkid")
        @Expose
        private String cdpkid;

        @SerializedName("bankrrn")
        @Expose
        private String bankrrn;

        @SerializedName("fprrn")
        @Expose
        private String fprrn;

        @SerializedName("stan")
        @Expose
        private String stan;

        @SerializedName("merchanttranid")
        @Expose
        private String merchanttranid;

        /**
         * This row-level code is separate from the inherited top-level statuscode, so a row can
         * carry its own code and message.
         */
        @SerializedName("responsecode")
        @Expose
        private String responsecode;

        @SerializedName("responsemessage")
        @Expose
        private String responsemessage;

        @SerializedName("accountnumber")
        @Expose
        private String accountnumber;

        @SerializedName("mobilenumber")
        @Expose
        private String mobilenumber;

        @SerializedName("beneficiaryname")
        @Expose
        private String beneficiaryname;

        /**
         * Kept as the text sent by the server; nothing here parses it into a date.
         */
        @SerializedName("transactiontimestamp")
        @Expose
        private String transactiontimestamp;

        public String getFingpaytransactionid() {
            return fingpaytransactionid;
        }

        public String getCdpkid() {
            return cdpkid;
        }

        public String getBankrrn() {
            return bankrrn;
        }

        public String getFprrn() {
            return fprrn;
        }

        public String getStan() {
            return stan;
        }

        public String getMerchanttranid() {
            return merchanttranid;
        }

        public String getResponsecode() {
            return responsecode;
        }

        public String getResponsemessage() {
            return responsemessage;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public String getMobilenumber() {
            return mobilenumber;
        }

        public String getBeneficiaryname() {
            return beneficiaryname;
        }

        public String getTransactiontimestamp() {
            return transactiontimestamp;
        }
    }
}
