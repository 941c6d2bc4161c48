/*
 * Answer of the incentive detail call: the shared status and message, plus the incentivedetails
 * list, which stays null when that key is absent.
 */
package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.Api.Object.IncentiveDetails;

import java.util.ArrayList;

public class AppUserListResponse extends BasicResponse {

    @SerializedName("incentivedetails") @Expose private ArrayList<IncentiveDetails> incentiveDetails;

    public ArrayList<IncentiveDetails> getIncentiveDetails() { return incentiveDetails; }
}
