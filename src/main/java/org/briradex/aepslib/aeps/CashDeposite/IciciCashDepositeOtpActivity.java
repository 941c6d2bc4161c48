package org.briradex.aepslib.aeps.CashDeposite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import org.briradex.aepslib.R;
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
 * and shows IciciCashDepostieRecepit. The customer Aadhaar is not known for a deposit, so the
 * receipt's customeraadharno carries the account number.
 */
public class IciciCashDepositeOtpActivity extends AppCompatActivity {
    private LinearLayout btn_submit_otp;
    private OtpView otpView;
    private View cross;
    private RelativeLayout ParentLayout;
    private TextView text_no, tv_deposit_details;
    private ImageView logo_appHeader;
    private Context context = this;

    private void init() {
        btn_submit_otp = findViewById(R.id.btn_submit_otp);
        otpView = findViewById(R.id.otp_view);
        cross = findViewById(R.id.cross);
        ParentLayout = findViewById(R.id.ParentLayout);
        text_no = findViewById(R.id.text_no);
        tv_deposit_details = findViewById(R.id.tv_deposit_details);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
        tv_deposit_details.setText("\u20b9" + getIntent().getStringExtra("Amount") + " to A/c " + getIntent().getStringExtra("Account_no") + " (" + getIntent().getStringExtra("beneficiaryname") + ")");
        text_no.setText("A text message with a 6-digit \nverification code was just \nsent to " + getIntent().getStringExtra("mobilenumber"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icici_cash_deposite_otp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(IciciCashDepositeOtpActivity.this);
            }
        });
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                new util().hideKeyBoard(otpView, IciciCashDepositeOtpActivity.this);
            }
        });
        btn_submit_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otpView.getText().toString().length() < 6) {
                    new util().snackBar(ParentLayout, "Please Fill OTP First!", AllString.SnackBarBackGroundColor);
                } else {
                    validateOtp(new util().showDialog(IciciCashDepositeOtpActivity.this));
                }
            }
        });
    }

    private void validateOtp(final Dialog dialog) {
        CashDepositeOtpBody otpBody = new CashDepositeOtpBody();
        otpBody.setBcid("" + AuthorizedSingleton.getInstance().getBcId());
        otpBody.setCdpkid("" + getIntent().getStringExtra("cdpkid"));
        otpBody.setFingpaytransactionid("" + getIntent().getStringExtra("fingpaytransactionid"));
        otpBody.setMobileNumber("" + getIntent().getStringExtra("mobilenumber"));
        otpBody.setOtp(otpView.getText().toString());

        RetroClient.getApiService("https://uat.payment-gateway.example/aeps/").getIcicICashDepositeVaildateOtp(otpBody).enqueue(new Callback<CashDepositeOtpModel>() {
            @Override
            public void onResponse(Call<CashDepositeOtpModel> call, Response<CashDepositeOtpModel> response) {
                dialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatuscode().equals("000")) {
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
                    Intent i = new Intent(context, IciciCashDepostieRecepit.class);
                    i.putExtra("StatusCode", "" + response.body().getStatuscode());
                    i.putExtra("TransactionType", "" + getIntent().getStringExtra("TransactionType"));
                    i.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                    i.putExtra("customerNo", "" + getIntent().getStringExtra("mobilenumber"));
                    i.putExtra("customeraadharno", "" + getIntent().getStringExtra("Account_no"));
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
                        for (String key : new String[]{"BankStatusCode", "TerminalId", "StanNo", "RRN", "dateTime",
                                "bcCode", "BCName", "BCLocation", "bcEmail", "bcMobile", "benificaryname"}) {
                            i.putExtra(key, "");
                        }
                        i.putExtra("bankMessage", "" + response.body().getMessage());
                    }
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

    @Override
    public void onBackPressed() {
        new util().confirmationDialog(IciciCashDepositeOtpActivity.this);
    }
}
