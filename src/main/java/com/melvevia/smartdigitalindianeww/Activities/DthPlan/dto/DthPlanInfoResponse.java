/*
 * Gson maps a plan lookup into statuscode, msg and one of three wrappers; any key the JSON lacks
 * leaves its field null. Records and DataRP are Serializable, so DthPlanInfoActivity can receive
 * them as extras. Datum and DataPA are not, so the activity takes Datum's inner Records, or
 * DataPA's list as a plain ArrayList.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Plans come in one of three shapes: data.records, dataRP.response or dataPA.records. */
public class DthPlanInfoResponse {

    /**
     * An Integer, so it is null when the key is absent, unlike DTHInfoResponse where statuscode is
     * a string.
     */
    @SerializedName("statuscode") @Expose private Integer statuscode;
    @SerializedName("msg") @Expose private String msg;
    @SerializedName("data") @Expose private Datum data;
    @SerializedName("datarp") @Expose private DataRP dataRP;
    @SerializedName("datapa") @Expose private DataPA dataPA;

    public Integer getStatuscode() { return statuscode; }

    public String getMsg() { return msg; }

    public Datum getData() { return data; }

    public DataRP getDataRP() { return dataRP; }

    public DataPA getDataPA() { return dataPA; }

    public static class Datum {
        @SerializedName("records") @Expose private Records records;

        public Records getRecords() { return records; }
    }

    public static class Records implements Serializable {
        @SerializedName("desc") @Expose private String desc;
        /**
         * desc here belongs to the whole record set; each DthPlanItem in the list also has its own
         * desc.
         */
        @SerializedName("plan") @Expose private ArrayList<DthPlanItem> plan;

        public String getDesc() { return desc; }

        public ArrayList<DthPlanItem> getPlan() { return plan; }
    }

    public static class DataRP implements Serializable {
        @SerializedName("response") @Expose private ArrayList<DthPlanItem> response;

        public ArrayList<DthPlanItem> getResponse() { return response; }
    }

    public static class DataPA {
        @SerializedName("records") @Expose private ArrayList<DthPlanItem> records;

        public ArrayList<DthPlanItem> getRecords() { return records; }
    }
}
