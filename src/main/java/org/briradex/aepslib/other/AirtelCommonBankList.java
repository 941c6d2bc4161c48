package org.briradex.aepslib.other;

import java.util.ArrayList;

import org.briradex.aepslib.apiService.DataModel.AirtelAepsGetbanksModel;

/** The bank rows currently on screen in the bank picker; the picked row is read from here. */
public class AirtelCommonBankList {
    private static AirtelCommonBankList instance;

    private ArrayList<AirtelAepsGetbanksModel.Datum> tempList = new ArrayList<>();

    public static synchronized AirtelCommonBankList getInstance() {
        if (instance == null) {
            instance = new AirtelCommonBankList();
        }
        return instance;
    }

    public ArrayList<AirtelAepsGetbanksModel.Datum> getTempList() {
        return tempList;
    }

    public void setTempList(ArrayList<AirtelAepsGetbanksModel.Datum> tempList) {
        this.tempList = tempList;
    }
}
