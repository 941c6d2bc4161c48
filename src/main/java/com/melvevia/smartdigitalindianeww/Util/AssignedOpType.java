/*
 * Gson model of a service assigned to the user: its service id, name and active flag. Only
 * serviceID has a getter; name and isActive are reachable only through the JSON form.
 */
package com.melvevia.smartdigitalindianeww.Util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedOpType {

    @SerializedName("serviceid") @Expose private int serviceID;
    @SerializedName("name") @Expose private String name;
    @SerializedName("isactive") @Expose private boolean isActive;

    public AssignedOpType(int serviceID, String name, boolean isActive) {
        this.serviceID = serviceID;
        this.name = name;
        this.isActive = isActive;
    }

    public int getServiceID() { return serviceID; }
}
