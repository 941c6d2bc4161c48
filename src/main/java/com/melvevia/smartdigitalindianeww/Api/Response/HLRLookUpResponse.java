/*
 * Answer of the HLR lookup. getData returns null when the data key is missing.
 */
package com.melvevia.smartdigitalindianeww.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.smartdigitalindianeww.HLRLookup.dto.HLRLookUp;

public class HLRLookUpResponse extends BasicResponse {

    @SerializedName("data") @Expose private HLRLookUp data;

    public HLRLookUp getData() { return data; }
}
