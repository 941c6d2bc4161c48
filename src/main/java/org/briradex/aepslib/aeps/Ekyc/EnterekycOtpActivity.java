package org.briradex.aepslib.aeps.Ekyc;

import android.app.Dialog;
import android.content.Context;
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
import org.briradex.aepslib.apiService.Body.GetAepsEkyInputBodyOtp;
import org.briradex.aepslib.apiService.DataModel.GetEkycInputOtpModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Validates the eKYC OTP requested by AadhaarPanInput. AadhaarPanInput forwarded its result
 * target here, so a valid OTP answers RESULT_OK to whoever started the eKYC.
 */
public class EnterekycOtpActivity extends AppCompatActivity {
    private LinearLayout btn_submit_otp;
    private OtpView otpView;
    private View cross;
    private RelativeLayout ParentLayout;
    private TextView text_no;
    private ImageView logo_appHeader;
    private Context context = this;

    private void init() {
        btn_submit_otp = findViewById(R.id.btn_submit_otp);
        otpView = findViewById(R.id.otp_view);
        cross = findViewById(R.id.cross);
        ParentLayout = findViewById(R.id.ParentLayout);
        text_no = findViewById(R.id.text_no);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
        text_no.setText("A text message with a 6-digit \nverification code was just \nsent to " + getIntent().getStringExtra("mobilenumber"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterekyc_otp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(EnterekycOtpActivity.this);
            }
        });
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                new util().hideKeyBoard(otpView, EnterekycOtpActivity.this);
            }
        });
        btn_submit_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otpView.getText().toString().length() < 6) {
                    new util().snackBar(ParentLayout, "Please Fill OTP First!", AllString.SnackBarBackGroundColor);
                } else {
                    validateEkycOtp(new util().showDialog(EnterekycOtpActivity.this));
                }
            }
        });
    }

    private void validateEkycOtp(final Dialog dialog) {
        GetAepsEkyInputBodyOtp inputBodyOtp = new GetAepsEkyInputBodyOtp();
        inputBodyOtp.setBcid(AuthorizedSingleton.getInstance().getBcId() + "");
        inputBodyOtp.setPrimarykeyid(getIntent().getStringExtra("PrimaryKeyId") + "");
        inputBodyOtp.setEncodefptxnid(getIntent().getStringExtra("Encodefptxnid") + "");
        inputBodyOtp.setAadharnumber(getIntent().getStringExtra("aadharnumber") + "");
        inputBodyOtp.setOtp(otpView.getText().toString());

        RetroClient.getApiService("https://uat.example/aeps/").getIciciekycInputOtp(inputBodyOtp).enqueue(new Callback<GetEkycInputOtpModel>() {
            @Override
            public void onResponse(Call<GetEkycInputOtpModel> call, Response<GetEkycInputOtpModel> response) {
                dialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatuscode().equalsIgnoreCase("000")) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        new util().snackBar(ParentLayout, response.body().getMessage() + "", AllString.SnackBarBackGroundColor);
                    }
                } else {
                    new util().snackBar(ParentLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<GetEkycInputOtpModel> call, Throwable t) {
                dialog.dismiss();
                new util().snackBar(ParentLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }

    @Override
    public void onBackPressed() {
        new util().confirmationDialog(EnterekycOtpActivity.this);
    }
}
