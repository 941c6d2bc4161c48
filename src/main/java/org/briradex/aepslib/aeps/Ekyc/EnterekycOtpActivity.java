/*
 * Sends the eKYC OTP together with the bcid, primary key id, encoded transaction id and Aadhaar
 * number taken from the Intent extras. A statuscode of "000", compared ignoring case, closes the
 * screen with RESULT_OK. Any other reply keeps the screen open with a snackbar, so the OTP can be
 * entered again.
 */
package org.briradex.aepslib.aeps.Ekyc;

import android.app.Dialog;
import android.os.Bundle;

import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.OtpActivity;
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
public class EnterekycOtpActivity extends OtpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_enterekyc_otp);
    }

    @Override
    protected void submitOtp(final Dialog dialog) {
        GetAepsEkyInputBodyOtp inputBodyOtp = new GetAepsEkyInputBodyOtp();
        // Appending "" after each value makes a missing extra travel as the text "null" instead of
        // null.
        inputBodyOtp.setBcid(AuthorizedSingleton.getInstance().getBcId() + "");
        inputBodyOtp.setPrimarykeyid(getIntent().getStringExtra("PrimaryKeyId") + "");
        inputBodyOtp.setEncodefptxnid(getIntent().getStringExtra("Encodefptxnid") + "");
        inputBodyOtp.setAadharnumber(getIntent().getStringExtra("aadharnumber") + "");
        inputBodyOtp.setOtp(otpView.getText().toString());

        RetroClient.getApiService("https://uat.example/aeps/").getIciciekycInputOtp(inputBodyOtp).enqueue(new Callback<GetEkycInputOtpModel>() {
            @Override
            public void onResponse(Call<GetEkycInputOtpModel> call, Response<GetEkycInputOtpModel> response) {
                // The loading dialog from OtpActivity is dismissed first in every callback.
                dialog.dismiss();
                if (response.code() == 200) {
                    if (response.body().getStatuscode().equalsIgnoreCase("000")) {
                        // setResult must come before finish to be delivered; no data Intent is
                        // attached, so the caller receives only the result code.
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
}
