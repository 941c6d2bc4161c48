package org.briradex.aepslib.apiService.DataModel;

/** The mini statement reply: the balance enquiry reply, with Datum.ministatement filled. */
public class AirtelMsModel extends AirtelAepsTxnBeRecepitModel {
}
