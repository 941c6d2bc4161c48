/*
 * Collects a customer's mobile, Aadhaar and bank for an Airtel balance enquiry or mini statement,
 * then sends them with a fingerprint capture. onCreate loads the bank list into the auto-complete
 * field. The scan button validates the inputs and starts an RD-service capture, and
 * onActivityResult posts the PID to one of two endpoints chosen by transactionType. Both endpoints
 * share the callback built by openStatement, which on statuscode "000" copies the first data entry
 * into AirtelMiniStatement's extras and closes this screen. The mobile and Aadhaar are copied into
 * fields when validation passes, and those copies, not the text boxes, are what gets sent.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.AadhaarVerify;
import org.briradex.aepslib.apiService.Body.AirtelAepsGetbanksBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsInitiateTransactionBody;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsGetbanksModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsTxnBeRecepitModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AirtelCommonBankList;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Airtel balance enquiry or mini statement (by TransactionType): customer mobile, Aadhaar and bank,
 * then a fingerprint capture; the result opens AirtelMiniStatement (a balance enquiry with
 * ministatement "[]").
 */
public class Airtelbalanceinquiryactivity extends AppCompatActivity {
    /**
     * Base URL shared by the bank-list request and both transaction requests.
     */
    private static final String AIRTEL_URL = "https://203.0.113.10/Airtel/AePS_Gateway/";
    private EditText edit_mobile_verify, edit_aadhar_verify;
    private AutoCompleteTextView auto_bank_name;
    private LinearLayout btn_scan_balance;
    private View cross;
    private RelativeLayout ParentLayout;
    private TextView tv_transactionType;
    private ImageView logo_appHeader;
    private Context context = this;
    private BankListCommonAdaptorAirtel bankAdapter;
    /**
     * Null until a row is picked from the drop-down; typing text without picking leaves it
     * unchanged, and scanning is refused while it is null.
     */
    private AirtelAepsGetbanksModel.Datum selectedBank;
    /**
     * transactionType is fixed in init; mobileNumber and aadharNumber are overwritten on each scan
     * click that passes validation.
     */
    private String transactionType, mobileNumber, aadharNumber;

    private void init() {
        edit_mobile_verify = findViewById(R.id.edit_mobile_verify);
        edit_aadhar_verify = findViewById(R.id.edit_aadhar_verify);
        auto_bank_name = findViewById(R.id.auto_bank_name);
        btn_scan_balance = findViewById(R.id.btn_scan_balance);
        cross = findViewById(R.id.cross);
        ParentLayout = findViewById(R.id.ParentLayout);
        tv_transactionType = findViewById(R.id.tv_transactionType);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);

        // Any value other than MiniStatement, ignoring case, is treated as a balance enquiry, and
        // so is a missing extra, which becomes "null".
        transactionType = "" + getIntent().getStringExtra("TransactionType");
        tv_transactionType.setText(transactionType.equalsIgnoreCase("MiniStatement") ? "Mini Statement" : "Balance Enquiry");
        // A missing extra and the text "null" (what "" + null produces) both leave the mobile
        // field empty.
        String mobile = getIntent().getStringExtra("edit_mobile_verify");
        if (mobile != null && !mobile.equals("null")) {
            edit_mobile_verify.setText(mobile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtelbalanceinquiryactivity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(Airtelbalanceinquiryactivity.this);
            }
        });
        auto_bank_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count in the filtered rows, which the adapter hands to AirtelCommonBankList.
                selectedBank = AirtelCommonBankList.getInstance().getTempList().get(position);
                // Passing false stops the filter from running again, so the drop-down does not
                // reopen on the chosen name.
                auto_bank_name.setText(selectedBank.getBankname(), false);
                new util().hideKeyBoard(auto_bank_name, Airtelbalanceinquiryactivity.this);
            }
        });
        btn_scan_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumber = edit_mobile_verify.getText().toString().trim();
                aadharNumber = edit_aadhar_verify.getText().toString().trim();
                // The checks stop at the first failure, in this order: a trimmed mobile of exactly
                // 10 characters, then 12 characters passing the Verhoeff test, then a chosen bank.
                if (mobileNumber.length() != 10) {
                    new util().snackBar(ParentLayout, "Please enter customer's 10 digit mobile number!", AllString.SnackBarBackGroundColor);
                } else if (aadharNumber.length() != 12 || !AadhaarVerify.validateVerhoeff(aadharNumber)) {
                    new util().snackBar(ParentLayout, "Please enter valid Aadhar Number!", AllString.SnackBarBackGroundColor);
                } else if (selectedBank == null) {
                    new util().snackBar(ParentLayout, "Please select bank", AllString.SnackBarBackGroundColor);
                } else {
                    new util().captureFinger(Airtelbalanceinquiryactivity.this, ParentLayout);
                }
            }
        });

        // The bank list loads behind a blocking dialog as soon as the screen opens; until it
        // arrives the field has no adapter, nothing can be picked, and scanning is refused.
        getBankList(new util().showDialog(this));
    }

    private void getBankList(final Dialog loadingdialog) {
        AirtelAepsGetbanksBody getbanksBody = new AirtelAepsGetbanksBody();
        getbanksBody.setBcId(AuthorizedSingleton.getInstance().getBcId());
        RetroClient.getApiService(AIRTEL_URL).getAirtelAepsGetbanks("" + AuthorizedSingleton.getInstance().getSecretkey(), "" + AuthorizedSingleton.getInstance().getSaltkey(), getbanksBody).enqueue(new Callback<AirtelAepsGetbanksModel>() {
            @Override
            public void onResponse(Call<AirtelAepsGetbanksModel> call, Response<AirtelAepsGetbanksModel> response) {
                loadingdialog.dismiss();
                // A non-200 code and a statuscode other than "000" give the same snackbar, and the
                // list is not requested again.
                if (response.code() == 200 && response.body().getStatuscode().equals("000")) {
                    bankAdapter = new BankListCommonAdaptorAirtel(Airtelbalanceinquiryactivity.this, response.body().getData());
                    auto_bank_name.setAdapter(bankAdapter);
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<AirtelAepsGetbanksModel> call, Throwable t) {
                loadingdialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and a null PID sends nothing.
        if (requestCode == util.RD_SERVICE_CODE) {
            String pidData = new util().pidData(ParentLayout, data);
            if (pidData != null) {
                initiateTransaction(new util().showDialog(this), pidData);
            }
        }
    }

    /**
     * Reads the copies taken at validation; selectedBank is non-null here because the capture only
     * starts once a bank is chosen.
     */
    private void initiateTransaction(final Dialog loadingdialog, final String pidData) {
        AirtelAepsInitiateTransactionBody transactionBody = new AirtelAepsInitiateTransactionBody();
        transactionBody.setBcId(AuthorizedSingleton.getInstance().getBcId());
        transactionBody.setMobileNumber(mobileNumber);
        transactionBody.setAadharNumber(aadharNumber);
        transactionBody.setBankName(selectedBank.getBankname());
        transactionBody.setPidData(pidData);
        String secretKey = "" + AuthorizedSingleton.getInstance().getSecretkey();
        String saltKey = "" + AuthorizedSingleton.getInstance().getSaltkey();
        // Mini statements go to the NFMS endpoint and everything else to the plain transaction
        // endpoint; both get the same body, keys and callback.
        if (transactionType.equalsIgnoreCase("MiniStatement")) {
            RetroClient.getApiService(AIRTEL_URL).getAirtelAepsInitiateTransactionNFMS(secretKey, saltKey, "", "", transactionBody).enqueue(openStatement(loadingdialog, pidData));
        } else {
            RetroClient.getApiService(AIRTEL_URL).getAirtelAepsInitiateTransaction(secretKey, saltKey, "", "", transactionBody).enqueue(openStatement(loadingdialog, pidData));
        }
    }

    /**
     * Generic so that one callback serves both endpoints, whose reply types extend
     * AirtelAepsTxnBeRecepitModel; the result screen gets the same set of extras either way.
     */
    private <T extends AirtelAepsTxnBeRecepitModel> Callback<T> openStatement(final Dialog loadingdialog, final String pidData) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                loadingdialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatuscode().equals("000")) {
                        // Only the first data entry is read.
                        AirtelAepsTxnBeRecepitModel.Datum d = response.body().getData().get(0);
                        Intent i = new Intent(context, AirtelMiniStatement.class);
                        i.putExtra("terminalid", "" + d.getTerminalid());
                        i.putExtra("bankMessage", "" + d.getBankmessage());
                        i.putExtra("BankCode", "" + d.getBankcode());
                        i.putExtra("StanNo", "" + d.getStan());
                        i.putExtra("RRN", "" + d.getRrn());
                        i.putExtra("aadharNo", "" + d.getAadharno());
                        i.putExtra("bankName", "" + d.getBankname());
                        i.putExtra("uidaiauthcode", "" + d.getUidaiauthcode());
                        i.putExtra("Balance", "" + d.getBalance());
                        // BankImageUrl is always sent empty from this screen.
                        i.putExtra("BankImageUrl", "");
                        // Example: a balance enquiry sends the literal "[]", an empty list; a mini
                        // statement sends the server's ministatement value converted to text.
                        i.putExtra("ministatement", transactionType.equalsIgnoreCase("MiniStatement") ? "" + d.getMinistatement() : "[]");
                        i.putExtra("TransactionType", transactionType);
                        // The PID used for this request goes on under the name IciciPidData, and
                        // the validated mobile goes under edit_mobile_verify, the name init reads
                        // when prefilling.
                        i.putExtra("IciciPidData", pidData);
                        i.putExtra("edit_mobile_verify", mobileNumber);
                        i.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                        // Forwards this screen's result target to AirtelMiniStatement; finish()
                        // right after drops this screen from the back stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(i);
                        finish();
                    } else {
                        // On a non-"000" statuscode the reply's description is shown and the user
                        // stays here to retry.
                        new util().snackBar(ParentLayout, response.body().getDescription() + "", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                loadingdialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back opens the same confirmation dialog as the close button instead of leaving directly.
        new util().confirmationDialog(Airtelbalanceinquiryactivity.this);
    }
}
