/*
 * Handles the OTP step for the BC. It shows the number the code was sent to, checks the entered
 * code and sends it with the current verification token to the verify endpoint. If that succeeds,
 * it opens AirtelScanverifyactivity with a new token and the caller's activityName. The token
 * first comes from the intent, and each successful resend replaces it, so verify always uses the
 * latest one. Resend asks the server for a new OTP and starts a 20-second countdown. The field
 * resendCountDown is non-null only while that countdown runs, and a 10-second timer checks it
 * before enabling resend again.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import java.util.Timer;
import java.util.TimerTask;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.AirtelAepsOtpBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsVerifyOtpBody;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsOtpModel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsVerifyOtpModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtelOtpscreenactivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout Next_btn;
    private OtpView otpView;
    private String otp, verificationToken;
    private View cross, tittlebares;
    private RelativeLayout ParentLayout;
    private TextView text_resned, text_no;
    /**
     * Set in ResendButtonTimer and cleared in onFinish. The resend timer and onDestroy use its
     * null state to know whether a countdown is running.
     */
    private CountDownTimer resendCountDown;

    private void init() {
        Next_btn = findViewById(R.id.Next_btn);
        text_resned = findViewById(R.id.text_resned);
        text_no = findViewById(R.id.text_no);
        ParentLayout = findViewById(R.id.ParentLayout);
        otpView = findViewById(R.id.otp_view);
        cross = findViewById(R.id.cross);
        tittlebares = findViewById(R.id.titlebares);

        text_resned.setOnClickListener(this);
        Next_btn.setOnClickListener(this);

        // The number shown is the BC phone held by AuthorizedSingleton, which is the same value
        // sent in the OTP request bodies.
        text_no.setText("A text message with a 6-digit \nverification code was just \nsent to " + AuthorizedSingleton.getInstance().getPhoneBc());

    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_otpscreenactivity);
        init();
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(AirtelOtpscreenactivity.this);
            }
        });
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                new util().hideKeyBoard(otpView, AirtelOtpscreenactivity.this);
                // Once all digits are entered, the Next button's clickable state and background
                // are refreshed.
                isAllInputValid();
            }
        });

        // Holds the token from the previous screen until a resend replaces it.
        verificationToken = getIntent().getStringExtra("verificationtoken");
        // Runs before any input arrives, so Next starts gray and not clickable.
        isAllInputValid();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Next_btn) {
            // Verification is sent only when exactly 6 characters are entered. Any other length
            // shows a snackbar and makes no call.
            if (otpView.getText().toString().length() != 6) {
                new util().snackBar(ParentLayout, "Please Fill OTP First!", AllString.SnackBarBackGroundColor);
            } else {
                // A missing activityName extra is passed on as the text "null".
                AirtelAepsVerifyOtp(new util().showDialog(this), "" + getIntent().getStringExtra("activityName"));
            }
        } else if (id == R.id.text_resned) {
            AirtelAepsOtp(new util().showDialog(this));
            // TimerTask runs on a background thread, which is why the view change is posted to the
            // UI thread. Calling cancel inside run ends the timer after this single run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // re-enable resend after 10 seconds, unless the resend countdown is running
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (resendCountDown == null) text_resned.setEnabled(true);

                        }
                    });
                }
            }, 10000);

        }

    }

    //on resend button click method
    private void ResendButtonTimer() {

        text_resned.setEnabled(false);
        text_resned.setTextColor(getResources().getColor(R.color.bhartgray));
        // Runs for 20 seconds and ticks about once a second.
        resendCountDown = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 14500 ms left shows "RESEND IN 14".
                text_resned.setText("RESEND IN " + millisUntilFinished / 1000);

            }

            public void onFinish() {
                // Clearing the field tells the 10-second timer that no countdown is running.
                resendCountDown = null;
                text_resned.setText("RESEND OTP");
                text_resned.setEnabled(true);

                text_resned.setTextColor(getResources().getColor(R.color.aeps_dark));
            }
        }.start();
    }

    /**
     * Requests a new OTP with the BC id and phone, sending the secret and salt keys as the first
     * two call arguments. The loading dialog is dismissed on every path.
     */
    public void AirtelAepsOtp(Dialog loadingdialog) {
        AirtelAepsOtpBody aepsOtpbody = new AirtelAepsOtpBody();
        aepsOtpbody.setBcId(AuthorizedSingleton.getInstance().getBcId());
        aepsOtpbody.setBcMobile(AuthorizedSingleton.getInstance().getPhoneBc());
        RetroClient.getApiService("https://203.0.113.10/Airtel/AePS_Gateway/").getAirtelAepsOtp("" + AuthorizedSingleton.getInstance().getSecretkey(), "" + AuthorizedSingleton.getInstance().getSaltkey(), aepsOtpbody).enqueue(new Callback<AirtelAepsOtpModel>() {

            @Override
            public void onResponse(Call<AirtelAepsOtpModel> call, Response<AirtelAepsOtpModel> response) {
                if (response.code() == 200) {
                    // The status code "000" means success. Only then does the countdown start and
                    // the stored token get replaced.
                    if (response.body().getStatuscode().equals("000")) {
                        loadingdialog.dismiss();
                        ResendButtonTimer();

                        // The token from the first data entry replaces the one used by the next
                        // verify call.
                        verificationToken = "" + response.body().getData().get(0).getVerificationtoken();
                    } else {
                        loadingdialog.dismiss();
                        new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    loadingdialog.dismiss();
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);

                }
            }

            @Override
            public void onFailure(Call<AirtelAepsOtpModel> call, Throwable t) {
                loadingdialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);

            }
        });
    }

    /**
     * Sends the entered OTP and the current token. On success it moves to the scan verification
     * screen.
     */
    public void AirtelAepsVerifyOtp(Dialog loadingdialog, String activityName) {
        AirtelAepsVerifyOtpBody aepsverifyotpbody = new AirtelAepsVerifyOtpBody();
        aepsverifyotpbody.setBcId(AuthorizedSingleton.getInstance().getBcId());
        aepsverifyotpbody.setBcMobile(AuthorizedSingleton.getInstance().getPhoneBc());
        aepsverifyotpbody.setOtp("" + otpView.getText().toString());
        aepsverifyotpbody.setVerificationToken(verificationToken);
        RetroClient.getApiService("https://203.0.113.10/Airtel/AePS_Gateway/").getAirtelAepsVerifyOtp("" + AuthorizedSingleton.getInstance().getSecretkey(), "" + AuthorizedSingleton.getInstance().getSaltkey(), aepsverifyotpbody).enqueue(new Callback<AirtelAepsVerifyOtpModel>() {

            @Override
            public void onResponse(Call<AirtelAepsVerifyOtpModel> call, Response<AirtelAepsVerifyOtpModel> response) {
                if (response.code() == 200) {
                    // On success the next screen gets the new token from the response, and this
                    // screen finishes so Back does not return to it.
                    if (response.body().getStatuscode().equals("000")) {
                        loadingdialog.dismiss();
                        Intent intent = new Intent(AirtelOtpscreenactivity.this, AirtelScanverifyactivity.class);
                        intent.putExtra("activityName", "" + activityName);
                        intent.putExtra("verificationtoken", "" + response.body().getData().get(0).getVerificationtoken());
                        startActivity(intent);
                        finish();
                    } else {
                        loadingdialog.dismiss();
                        // For a non-success status code, the server's description text is shown.
                        new util().snackBar(ParentLayout, response.body().getDescription() + "", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    loadingdialog.dismiss();
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);

                }
            }

            @Override
            public void onFailure(Call<AirtelAepsVerifyOtpModel> call, Throwable t) {
                loadingdialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);

            }
        });
    }

    //otp empty check
    private void isAllInputValid() {
        // Only checks for empty input. The exact 6-digit check happens when Next is clicked.
        if (otpView.getText().toString().isEmpty()) {
            Next_btn.setClickable(false);
            Next_btn.setBackgroundResource(R.drawable.curve_rect_gray);

        } else {
            Next_btn.setClickable(true);
            Next_btn.setBackgroundResource(R.drawable.layout_button_bg);
        }
    }

    /**
     * Back asks for the same confirmation as the cross button.
     */
    public void onBackPressed() {
        new util().confirmationDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so it does not keep updating the resend text after the
        // screen is destroyed.
        if (resendCountDown != null) resendCountDown.cancel();
        super.onDestroy();
    }
}
