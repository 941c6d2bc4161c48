/*
 * Gson fills statuscode, msg and whichever of data or datapa the JSON carries; a key that is
 * absent leaves its field null. Only the nested Datum and DataPA are Serializable, and
 * DthConsumerInfoScreen reads one of those from its extra, not this outer object.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Customer info comes in one of two shapes: data (a list of records) or dataPA (one record, status 0 = found). */
public class DTHInfoResponse {

    @SerializedName("statuscode") @Expose private String statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("data") @Expose private Datum data;
    /**
     * Read from the key "datapa"; its own status is an int, unlike the string statuscode of the
     * outer object.
     */
    @SerializedName("datapa") @Expose private DataPA dataPA;

    public String getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public Datum getData() { return data; }

    public DataPA getDataPA() { return dataPA; }

    public static class Datum implements Serializable {
        @SerializedName("records") @Expose private ArrayList<DTHInfoRecords> records;

        public ArrayList<DTHInfoRecords> getRecords() { return records; }
    }

    public static class DataPA implements Serializable {
        @SerializedName("status") @Expose private int status;
        @SerializedName("data") @Expose private DTHInfoRecords data;

        public int getStatus() { return status; }

        public DTHInfoRecords getData() { return data; }
    }
}
