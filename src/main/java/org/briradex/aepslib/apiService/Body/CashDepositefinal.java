package org.briradex.aepslib.apiService.Body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Extends the deposit input body with cdpkid and fingpaytransactionid. One Gson object then
 * carries the account, amount, bcid, iin and mobile keys plus these two identifiers.
 */
public class CashDepositefinal extends CashDepostieInputBody {

    @SerializedName("cdpkid")
    @Expose
    private String cdpkid;

    @SerializedName("fingpaytransactionid")
    @Expose
    private String fingpaytransactionid;

    public void setCdpkid(String cdpkid) {
        this.cdpkid = cdpkid;
    }

    public void setFingpaytransactionid(String fingpaytransactionid) {
        this.fingpaytransactionid = fingpaytransactionid;
    }
}
