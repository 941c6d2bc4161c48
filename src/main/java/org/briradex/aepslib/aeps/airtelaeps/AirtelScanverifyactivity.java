/*
 * Fingerprint step that confirms the BC before an Airtel transaction. The scan button starts an
 * RD-service capture through util.captureFinger. The capture returns in onActivityResult, and the
 * PID data taken from it is posted with the BC id and the verificationtoken extra. A statuscode of
 * "000" replaces this screen with Airtelbalanceinquiryactivity, passing the activityName extra on
 * as TransactionType. Any other reply keeps this screen open with a snackbar, so the scan can be
 * repeated.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.AirtelAepsBiometricBody;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsBiometricModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the BC by fingerprint after the OTP step: the RD service captures the finger, the PID
 * goes to AirtelAepsBiometric with the verification token, and on success the transaction screen
 * opens with TransactionType = activityName.
 */
public class AirtelScanverifyactivity extends AppCompatActivity {
    private LinearLayout btn_scan_verify;
    private View cross;
    private RelativeLayout ParentLayout;
    private ImageView logo_appHeader;
    private Context context = this;

    /**
     * Must run after setContentView, and before the listeners in onCreate are attached, because
     * they need cross and btn_scan_verify bound.
     */
    private void init() {
        btn_scan_verify = findViewById(R.id.btn_scan_verify);
        cross = findViewById(R.id.cross);
        ParentLayout = findViewById(R.id.ParentLayout);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_scanverifyactivity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(AirtelScanverifyactivity.this);
            }
        });
        btn_scan_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture result comes back through onActivityResult under
                // util.RD_SERVICE_CODE.
                new util().captureFinger(AirtelScanverifyactivity.this, ParentLayout);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored. When util.pidData returns null, nothing is
        // sent.
        if (requestCode == util.RD_SERVICE_CODE) {
            String pidData = new util().pidData(ParentLayout, data);
            if (pidData != null) {
                // The loading dialog is created here and dismissed in whichever callback runs.
                AirtelAepsBiometric(new util().showDialog(this), pidData);
            }
        }
    }

    private void AirtelAepsBiometric(final Dialog loadingdialog, String pidData) {
        AirtelAepsBiometricBody biometricBody = new AirtelAepsBiometricBody();
        biometricBody.setBcId(AuthorizedSingleton.getInstance().getBcId());
        // A missing verificationtoken extra is sent as the text "null" because of the "" + prefix.
        biometricBody.setVerificationToken("" + getIntent().getStringExtra("verificationtoken"));
        biometricBody.setPidData(pidData);
        // The secret and salt keys from AuthorizedSingleton travel as separate arguments next to
        // the body.
        Call<AirtelAepsBiometricModel> call = RetroClient.getApiService("https://203.0.113.10/Airtel/AePS_Gateway/").getAirtelAepsBiometric("" + AuthorizedSingleton.getInstance().getSecretkey(), "" + AuthorizedSingleton.getInstance().getSaltkey(), biometricBody);
        call.enqueue(new Callback<AirtelAepsBiometricModel>() {
            @Override
            public void onResponse(Call<AirtelAepsBiometricModel> call, Response<AirtelAepsBiometricModel> response) {
                loadingdialog.dismiss();
                if (response.code() == 200) {
                    // Only "000" counts as verified; otherwise the reply's description field is
                    // shown as the reason.
                    if (response.body().getStatuscode().equals("000")) {
                        Intent intent = new Intent(AirtelScanverifyactivity.this, Airtelbalanceinquiryactivity.class);
                        // The next screen treats a TransactionType of MiniStatement, ignoring
                        // case, as a mini statement and any other value, including "null", as a
                        // balance enquiry.
                        intent.putExtra("TransactionType", "" + getIntent().getStringExtra("activityName"));
                        startActivity(intent);
                        // finish() removes the scan step, so going back from the next screen does
                        // not return here.
                        finish();
                    } else {
                        new util().snackBar(ParentLayout, response.body().getDescription() + "", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<AirtelAepsBiometricModel> call, Throwable t) {
                loadingdialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }

    @Override
    public void onBackPressed() {
        new util().confirmationDialog(AirtelScanverifyactivity.this);
    }
}
