/*
 * Gson model of one operator as sent in the number list. It holds the operator id, display name
 * and image, the label and remark for its account field, and the rules its account number must
 * meet.
 */
package com.melvevia.smartdigitalindianeww.Fragments.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One operator. opType is the service it belongs to: 1 prepaid, 2 DTH. */
public class OperatorList {

    @SerializedName("oid") @Expose private String oid;
    @SerializedName("name") @Expose private String name;
    @SerializedName("startwith") @Expose private String startWith;
    /**
     * min, max, length and lengthMax are held as text. Any numeric check must parse them and cope
     * with null or non-numeric values.
     */
    @SerializedName("min") @Expose private String min;
    @SerializedName("max") @Expose private String max;
    @SerializedName("length") @Expose private String length;
    @SerializedName("lengthmax") @Expose private String lengthMax;
    /**
     * This is false when the key is absent, and opType is 0 in the same case, because Gson leaves
     * unset primitive fields at their defaults.
     */
    @SerializedName("isaccountnumeric") @Expose private boolean isAccountNumeric;
    @SerializedName("accountname") @Expose private String accountName;
    @SerializedName("accountremak") @Expose private String accountRemak;
    @SerializedName("image") @Expose private String image;
    @SerializedName("optype") @Expose private int opType;

    public String getOid() { return oid; }

    public String getName() { return name; }

    public String getStartWith() { return startWith; }

    public String getMin() { return min; }

    public String getMax() { return max; }

    public String getLength() { return length; }

    public String getLengthMax() { return lengthMax; }

    public boolean isAccountNumeric() { return isAccountNumeric; }

    public String getAccountName() { return accountName; }

    public String getAccountRemak() { return accountRemak; }

    public String getImage() { return image; }

    public int getOpType() { return opType; }
}
