/*
 * Answer of the number list call, which NumberList caches as JSON and fetchOperator reads back.
 * Its data object holds three lists: operators, number series that link a prefix to an operator id
 * and circle code, and circles with their names.
 */
package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Fragments.dto.OperatorList;

import java.util.ArrayList;

public class NumberListResponse extends BasicResponse {

    @SerializedName("data") @Expose private Datum data;

    public Datum getData() { return data; }

    public static class Datum {
        @SerializedName("operators") @Expose private ArrayList<OperatorList> operators;
        @SerializedName("numseries") @Expose private ArrayList<NumSeries> numSeries;
        @SerializedName("circles") @Expose private ArrayList<Circle> circles;

        public ArrayList<OperatorList> getOperators() { return operators; }

        public ArrayList<NumSeries> getNumSeries() { return numSeries; }

        public ArrayList<Circle> getCircles() { return circles; }
    }

    /** A 4-digit number prefix and the operator and circle it belongs to. */
    public static class NumSeries {
        @SerializedName("oid") @Expose private String oid;
        /**
         * This is an int, so fetchOperator's result joins it as digits, for example 5 in "11,5".
         * It is 0 when the key is absent.
         */
        @SerializedName("circlecode") @Expose private int circleCode;
        /**
         * fetchOperator matches this with exact string equality against the first four characters
         * of a number.
         */
        @SerializedName("series") @Expose private String series;

        public String getOid() { return oid; }

        public int getCircleCode() { return circleCode; }

        public String getSeries() { return series; }
    }

    public static class Circle {
        @SerializedName("id") @Expose private int id;
        @SerializedName("circle") @Expose private String circle;

        public int getId() { return id; }

        public String getCircle() { return circle; }
    }
}
