/*
 * Adds nothing to CashDepositeOtpModel, so this reply is read only as a statuscode and a message.
 */
package org.briradex.aepslib.apiService.DataModel;

public class GetEkycInputOtpModel extends CashDepositeOtpModel {
}
