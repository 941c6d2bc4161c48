/*
 * Second step of an ICICI cash deposit. The OTP typed on the shared OtpActivity screen is checked
 * by one request, and only when that returns statuscode "000" does a second request post the
 * deposit, whose reply opens IciciCashDepostieRecepit. Both requests read the deposit's
 * identifiers (cdpkid, fingpaytransactionid, mobilenumber) from the launching Intent, so the
 * starter must supply them. Each request has its own loading dialog, and every callback dismisses
 * it before anything else. Failures stay on this screen as snackbars, so the OTP can be submitted
 * again.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.OtpActivity;
import org.briradex.aepslib.apiService.Body.CashDepositeOtpBody;
import org.briradex.aepslib.apiService.Body.CashDepositefinal;
import org.briradex.aepslib.apiService.DataModel.CashDepositeOtpModel;
import org.briradex.aepslib.apiService.DataModel.GetIciciBalInquiryDataModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Validates the deposit OTP sent by IciciCashDepositActivity's request, then makes the deposit
 * and shows IciciCashDepostieRecepit. The customer Aadhaar is not known for a deposit.
 */
public class IciciCashDepositeOtpActivity extends OtpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init sets the layout, so the findViewById below only works after this call.
        init(R.layout.activity_icici_cash_deposite_otp);
        TextView tv_deposit_details = findViewById(R.id.tv_deposit_details);
        // Example: extras Amount "500", Account_no "1234" and beneficiaryname "ABC" give "₹500 to
        // A/c 1234 (ABC)"; a missing extra shows as the text "null".
        tv_deposit_details.setText("\u20b9" + getIntent().getStringExtra("Amount") + " to A/c " + getIntent().getStringExtra("Account_no") + " (" + getIntent().getStringExtra("beneficiaryname") + ")");
    }

    @Override
    protected void submitOtp(final Dialog dialog) {
        CashDepositeOtpBody otpBody = new CashDepositeOtpBody();
        // The "" + prefix sends a missing extra as the text "null" rather than as a null field;
        // the same holds for the lines below.
        otpBody.setBcid("" + AuthorizedSingleton.getInstance().getBcId());
        otpBody.setCdpkid("" + getIntent().getStringExtra("cdpkid"));
        otpBody.setFingpaytransactionid("" + getIntent().getStringExtra("fingpaytransactionid"));
        otpBody.setMobileNumber("" + getIntent().getStringExtra("mobilenumber"));
        // OtpActivity only calls submitOtp once at least 6 characters are entered.
        otpBody.setOtp(otpView.getText().toString());

        RetroClient.getApiService("https://uat.payment-gateway.example/aeps/").getIcicICashDepositeVaildateOtp(otpBody).enqueue(new Callback<CashDepositeOtpModel>() {
            @Override
            public void onResponse(Call<CashDepositeOtpModel> call, Response<CashDepositeOtpModel> response) {
                // The dialog handed in by OtpActivity's submit button is closed before any branch,
                // so no outcome leaves the screen blocked.
                dialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatuscode().equals("000")) {
                        // A new loading dialog is opened for the deposit request, because the OTP
                        // dialog has already been dismissed.
                        cashDeposite(new util().showDialog(IciciCashDepositeOtpActivity.this));
                    } else {
                        new util().snackBar(ParentLayout, response.body().getMessage() + "", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<CashDepositeOtpModel> call, Throwable t) {
                dialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }

    /**
     * Posts the deposit from the Intent's account, amount, ids and the fixed iin. On HTTP 200 it
     * opens the receipt whatever statuscode came back, passing that statuscode on as an extra. Any
     * other HTTP code or a failed call leaves the user here with a snackbar.
     */
    private void cashDeposite(final Dialog dialog) {
        CashDepositefinal depositefinal = new CashDepositefinal();
        depositefinal.setBcid("" + AuthorizedSingleton.getInstance().getBcId());
        depositefinal.setCdpkid("" + getIntent().getStringExtra("cdpkid"));
        depositefinal.setFingpaytransactionid("" + getIntent().getStringExtra("fingpaytransactionid"));
        depositefinal.setAccountNumber("" + getIntent().getStringExtra("Account_no"));
        depositefinal.setAmount("" + getIntent().getStringExtra("Amount"));
        depositefinal.setMobileNumber("" + getIntent().getStringExtra("mobilenumber"));
        depositefinal.setIin("508534");

        RetroClient.getApiService("https://uat.payment-gateway.example/aeps/").getIciciCashDepostie(depositefinal).enqueue(new Callback<GetIciciBalInquiryDataModel>() {
            @Override
            public void onResponse(Call<GetIciciBalInquiryDataModel> call, Response<GetIciciBalInquiryDataModel> response) {
                dialog.dismiss();
                if (response.code() == 200) {
                    // Extra names follow what the receipt reads; note that mobilenumber is passed
                    // on under the name customerNo.
                    Intent i = new Intent(context, IciciCashDepostieRecepit.class);
                    i.putExtra("StatusCode", "" + response.body().getStatuscode());
                    i.putExtra("TransactionType", "" + getIntent().getStringExtra("TransactionType"));
                    i.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                    i.putExtra("customerNo", "" + getIntent().getStringExtra("mobilenumber"));
                    // Only the first entry of data is used, and the bank fields are sent only when
                    // data has at least one entry.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        GetIciciBalInquiryDataModel.Datum datum = response.body().getData().get(0);
                        i.putExtra("BankStatusCode", "" + datum.getBankstatuscode());
                        i.putExtra("bankMessage", "" + datum.getBankmessage());
                        i.putExtra("TerminalId", "" + datum.getTerminalid());
                        i.putExtra("StanNo", "" + datum.getStan());
                        i.putExtra("RRN", "" + datum.getRrn());
                        i.putExtra("dateTime", "" + datum.getTransactiontimestamp());
                        i.putExtra("bcCode", "" + datum.getBccode());
                        i.putExtra("BCName", "" + datum.getBcname());
                        i.putExtra("BCLocation", "" + datum.getBclocation());
                        i.putExtra("bcEmail", "" + datum.getBcemail());
                        i.putExtra("bcMobile", "" + datum.getBcmobile());
                        i.putExtra("benificaryname", "" + datum.getBeneficiaryname());
                    } else {
                        // No transaction data: the receipt shows the deposit as failed, with the
                        // server's message as the remark.
                        i.putExtra("BankStatusCode", "");
                        i.putExtra("bankMessage", "" + response.body().getMessage());
                    }
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the
                    // receipt, so a result the receipt sets reaches whoever started this OTP
                    // screen; finish() right after removes the OTP screen from the back stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(i);
                    finish();
                    new util().OpenActivityAnimation(IciciCashDepositeOtpActivity.this);
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<GetIciciBalInquiryDataModel> call, Throwable t) {
                dialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }
}
