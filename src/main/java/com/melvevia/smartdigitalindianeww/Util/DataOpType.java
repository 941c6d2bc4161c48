/*
 * Holds the service entries that Gson reads from the "assignedOpTypes" JSON key, and builds menu
 * lists from them by matching service IDs. The active-service method edits and returns the stored
 * list itself. The two report methods only scan the stored list, then build fresh lists of fixed
 * entries. Each method loops over the stored list without a null check, so the list must be set
 * first.
 */
package com.melvevia.smartdigitalindianeww.Util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataOpType {

    /**
     * Filled from JSON. It stays null if the key is absent, and each list-building method then
     * fails at its first size() call.
     */
    @SerializedName("assignedOpTypes")
    @Expose
    private List<AssignedOpType> assignedOpTypes = null;

    public List<AssignedOpType> getAssignedOpTypes() {
        return assignedOpTypes;
    }

    public void setAssignedOpTypes(List<AssignedOpType> assignedOpTypes) {
        this.assignedOpTypes = assignedOpTypes;
    }

    /**
     * Removes IDs 37, 50 and 62 from the stored list, then appends entries according to the flags.
     * The returned list is the field itself, so each repeated call appends 110 and 118 again.
     * Example: with the list [14, 62, 37] and isDiffEnable true, the result is [14, 37 Add Money,
     * 62 UPI Payment, 63 Scan & Pay, 110, 118].
     */
    public List<AssignedOpType> getShowableActiveSerive(boolean isDiffEnable){
        boolean isUPISet=false;
        for(int i=0;i<assignedOpTypes.size();i++){
            if(assignedOpTypes.get(i).getServiceID()==37){
                assignedOpTypes.remove(assignedOpTypes.get(i));
                // step back so the element shifted into this index is checked too
                i--;
                continue;
            }

            if(assignedOpTypes.get(i).getServiceID()==50){
                assignedOpTypes.remove(assignedOpTypes.get(i));
                i--;
                continue;
            }

            if(assignedOpTypes.get(i).getServiceID()==62){
                assignedOpTypes.remove(assignedOpTypes.get(i));
                // Recording the removal lets 62 be added back later with its fixed label, followed
                // by 63.
                isUPISet=true;
                i--;
            }
        }

        // Entry 37 comes back only through this flag, whether or not the stored list held it.
        if(isDiffEnable){
            assignedOpTypes.add(new AssignedOpType(37,"Add Money",true));
        }
        if(isUPISet){
            assignedOpTypes.add(new AssignedOpType(62,"UPI Payment",true));
            assignedOpTypes.add(new AssignedOpType(63,"Scan & Pay",true));
        }

        assignedOpTypes.add(new AssignedOpType(110,"Fund Request",true));
        assignedOpTypes.add(new AssignedOpType(118,"Call Back\n Request",true));
        return assignedOpTypes;
    }

    /**
     * Reads the stored list only to set three presence flags, so the field is left unchanged. The
     * new list has a fixed order: reports, DMT and AEPS entries when IDs 14 and 22 are present,
     * user-management entries, then 37 and 62/63 by flag.
     */
    public List<AssignedOpType> getShowableOtherReportSerive(boolean isDiffEnable){
        boolean isDmt=false,isAeps=false,isUPISet=false;

        for(int i=0;i<assignedOpTypes.size();i++){

            if(assignedOpTypes.get(i).getServiceID()==14){
                isDmt=true;
            }

            if(assignedOpTypes.get(i).getServiceID()==22){
                isAeps=true;
            }

            if(assignedOpTypes.get(i).getServiceID()==62){
                isUPISet=true;
            }
        }
        List<AssignedOpType> data=new ArrayList<>();
        data.add(new AssignedOpType(101,"Recharge\nReport",true));
        data.add(new AssignedOpType(102,"Ledger\nReport",true));
        data.add(new AssignedOpType(103,"Fund Order\nReport",true));
        data.add(new AssignedOpType(104,"Dispute\nReport",true));
        if(isDmt){
            data.add(new AssignedOpType(105,"DMT\nReport",true));
        }
        data.add(new AssignedOpType(107,"Fund Debit Credit",true));
        data.add(new AssignedOpType(108,"User Daybook",true));
        data.add(new AssignedOpType(109,"Fund Order Pending",true));
        data.add(new AssignedOpType(113,"Commission Slab",true));
        data.add(new AssignedOpType(114,"W2R Report",true));

        if(isAeps){
            data.add(new AssignedOpType(115,"AEPS\nReport",true));
        }

        data.add(new AssignedOpType(110,"Fund\nRequest",true));
        data.add(new AssignedOpType(111,"Create\nUser",true));
        data.add(new AssignedOpType(116,"Create\nFOS",true));
        data.add(new AssignedOpType(112,"App Users List",true));

        if(isDiffEnable){
            data.add(new AssignedOpType(37,"Add Money",true));
        }

        if(isUPISet){
            data.add(new AssignedOpType(62,"UPI Payment",true));
            data.add(new AssignedOpType(63,"Scan & Pay",true));
        }


        return data;
    }

    /**
     * Runs the same scan and report sequence as the method above, without the UPI and
     * user-management entries. Entry 110 is added only when usertype equals "2", ignoring case; a
     * null usertype throws at that comparison.
     */
    public List<AssignedOpType> getRetailerReportSerive(String usertype){
        boolean isDmt=false,isAeps=false;
        for(int i=0;i<assignedOpTypes.size();i++){

            if(assignedOpTypes.get(i).getServiceID()==14){
                isDmt=true;
            }

            if(assignedOpTypes.get(i).getServiceID()==22){
                isAeps=true;
            }
        }


        List<AssignedOpType> data=new ArrayList<>();
        data.add(new AssignedOpType(101,"Recharge\nReport",true));
        data.add(new AssignedOpType(102,"Ledger\nReport",true));
        data.add(new AssignedOpType(103,"Fund Order\nReport",true));
        data.add(new AssignedOpType(104,"Dispute\nReport",true));
        if(isDmt){
            data.add(new AssignedOpType(105,"DMT\nReport",true));
        }
        data.add(new AssignedOpType(107,"Fund Debit Credit",true));
        data.add(new AssignedOpType(108,"User Daybook",true));
        data.add(new AssignedOpType(109,"Fund Order Pending",true));
        data.add(new AssignedOpType(113,"Commission Slab",true));
        data.add(new AssignedOpType(114,"W2R Report",true));
        if(isAeps){
            data.add(new AssignedOpType(115,"AEPS\nReport",true));
        }

        if(usertype.equalsIgnoreCase("2")){
            data.add(new AssignedOpType(110,"Fund\nRequest",true));
        }

        return data;
    }
}
