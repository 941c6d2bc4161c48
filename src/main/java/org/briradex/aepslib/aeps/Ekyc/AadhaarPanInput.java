/*
 * Collects a customer's Aadhaar, PAN and mobile number and requests an eKYC OTP for them. Three
 * TextWatchers insert spaces into the fields while the user types, and each one calls
 * isAllInputValid, which makes the submit button clickable only when the three values have their
 * full lengths without spaces. On submit, the values are checked again (digit count, Verhoeff
 * checksum, PAN format and consent box), and then getEkycOtp posts them with the business
 * correspondent's id and location. A "000" reply opens the OTP entry screen and closes this one.
 */
package org.briradex.aepslib.aeps.Ekyc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.AadhaarVerify;
import org.briradex.aepslib.apiService.Body.GetAepsEkycOtp;
import org.briradex.aepslib.apiService.DataModel.GetEkycOtpModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AadhaarPanInput extends AppCompatActivity {
    private EditText EditText_Aadhar_Number, EditText_Pan_Number, EditText_Mobile_Number;
    private LinearLayout btn_scan_verify;
    private RelativeLayout Parentlayout;
    private View cross;
    private CheckBox consentPermission;
    private ImageView logo_appHeader;
    /**
     * Held for Glide and intents; refers to this activity.
     */
    private Context context = this;


    /**
     * Must run before any listener is attached in onCreate, since every watcher and handler uses
     * the fields it assigns.
     */
    public void init() {
        EditText_Aadhar_Number = findViewById(R.id.EditText_Aadhar_Number);
        EditText_Pan_Number = findViewById(R.id.EditText_Pan_Number);
        EditText_Mobile_Number = findViewById(R.id.EditText_Mobile_Number);
        consentPermission = findViewById(R.id.consentPermission);
        btn_scan_verify = findViewById(R.id.btn_scan_verify);
        Parentlayout = findViewById(R.id.Parentlayouts);
        cross = findViewById(R.id.cross);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        //set logo
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar_pan_input);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();

        //Cross Button
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cross and back both show the shared confirmation dialog rather than closing
                // directly.
                new util().confirmationDialog(AadhaarPanInput.this);
            }
        });
        // Groups the mobile number as 3-3-4. Typing 1234567890 ends as "123 456 7890", 12
        // characters. A deletion that leaves a trailing space also drops that space.
        EditText_Mobile_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming removes a trailing space, so the lengths below count only digits and
                // inner spaces.
                String initial = EditText_Mobile_Number.getText().toString().trim();
                // The watcher is detached while it calls setText, so its own edits do not fire it
                // again; it is reattached below.
                EditText_Mobile_Number.removeTextChangedListener(this);
                // count is 0 on a deletion. A trimmed length of 3 or 7 means a trailing space was
                // just exposed, and writing back the trimmed text drops it.
                if (count == 0) {
                    if (initial.length() == 3 || initial.length() == 7) {
                        EditText_Mobile_Number.setText(initial);
                    }
                } else {
                    // Formatting applies only while the trimmed text is 1 to 10 characters long.
                    // The 4 and 8 cases cover a digit landing where a space belongs: "1234"
                    // becomes "123 4" and "123 4567" becomes "123 456 7".
                    if (initial.length() >= 1 && initial.length() <= 10) {
                        if (initial.length() == 3 || initial.length() == 9) {
                            EditText_Mobile_Number.setText(initial + " ");
                        } else if (initial.length() == 4 || initial.length() == 8) {
                            EditText_Mobile_Number.setText(initial.substring(0, initial.length() - 1) + " " + initial.charAt(initial.length() - 1));
                        }

                    }
                }
                EditText_Mobile_Number.addTextChangedListener(this);

                // Twelve characters is ten digits plus the two spaces, so the keyboard closes once
                // the number is complete.
                if (EditText_Mobile_Number.getText().toString().length() == 12 && EditText_Mobile_Number.isFocused())
                    new util().hideKeyBoard(EditText_Mobile_Number, AadhaarPanInput.this);
                isAllInputValid();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText moves the cursor to the start, so it is pushed back to the end after
                // each change.
                EditText_Mobile_Number.setSelection(EditText_Mobile_Number.getText().toString().length());
            }
        });

        // Applies the mobile field's grouping to the PAN, so "ABCDE1234F" is shown as "ABC DE1
        // 234F". isAllInputValid strips the spaces and expects 10 characters.
        EditText_Pan_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String initial = EditText_Pan_Number.getText().toString().trim();
                EditText_Pan_Number.removeTextChangedListener(this);
                if (count == 0) {
                    if (initial.length() == 3 || initial.length() == 7) {
                        EditText_Pan_Number.setText(initial);
                    }
                } else {
                    if (initial.length() >= 1 && initial.length() <= 10) {
                        if (initial.length() == 3 || initial.length() == 9) {
                            EditText_Pan_Number.setText(initial + " ");
                        } else if (initial.length() == 4 || initial.length() == 8) {
                            EditText_Pan_Number.setText(initial.substring(0, initial.length() - 1) + " " + initial.charAt(initial.length() - 1));
                        }

                    }
                }
                EditText_Pan_Number.addTextChangedListener(this);

                // Twelve characters is a full PAN with its two inserted spaces.
                if (EditText_Pan_Number.getText().toString().length() == 12 && EditText_Pan_Number.isFocused())
                    new util().hideKeyBoard(EditText_Pan_Number, AadhaarPanInput.this);
                isAllInputValid();
            }

            @Override
            public void afterTextChanged(Editable s) {
                EditText_Pan_Number.setSelection(EditText_Pan_Number.getText().toString().length());
            }
        });

        EditText_Aadhar_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any exception during formatting is only printed, so a failed reformat leaves the
                // text as typed.
                try {
                    // Not trimmed, unlike the other two fields: the deletion case below removes
                    // the trailing space itself.
                    String initial = EditText_Aadhar_Number.getText().toString();
                    EditText_Aadhar_Number.removeTextChangedListener(this);
                    // After a deletion, length 5 or 10 means the text ends in a separator, as in
                    // "1234 ", and the last character is cut to give "1234".
                    if (count == 0) {
                        if (initial.length() == 5 || initial.length() == 10) {
                            EditText_Aadhar_Number.setText(initial.substring(0, initial.length() - 1));
                        }
                    } else {
                        if (initial.length() >= 1 && initial.length() <= 10) {
                            // Typing the 4th or 8th digit appends the separator: "1234" becomes
                            // "1234 " and "1234 5678" becomes "1234 5678 ", so a full number reads
                            // "1234 5678 9012".
                            if (initial.length() == 4 || initial.length() == 9) {
                                EditText_Aadhar_Number.setText(initial + " ");
                            } else if (initial.length() == 5 || initial.length() == 10) {
                                EditText_Aadhar_Number.setText(initial.substring(0, initial.length() - 1) + " " + initial.charAt(initial.length() - 1));
                            }

                        }
                    }
                    EditText_Aadhar_Number.addTextChangedListener(this);
                    isAllInputValid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                EditText_Aadhar_Number.setSelection(EditText_Aadhar_Number.getText().length());
            }
        });


        //Scan or Enter Button
        btn_scan_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: mobile present and 10 digits,
                // Aadhaar passing the Verhoeff checksum, PAN format, then the consent box.
                String mobilenumber = EditText_Mobile_Number.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(mobilenumber)) {
                    new util().snackBar(Parentlayout, "Please enter customer's 10 digit mobile number!", AllString.SnackBarBackGroundColor);
                } else if (mobilenumber.length() != 10) {
                    new util().snackBar(Parentlayout, "Please enter customer's 10 digit mobile number!", AllString.SnackBarBackGroundColor);
                } else if (!AadhaarVerify.validateVerhoeff(EditText_Aadhar_Number.getText().toString().replace(" ", ""))) {
                    new util().snackBar(Parentlayout, "Please enter valid Aadhar Number!", AllString.SnackBarBackGroundColor);
                } else if (!new util().isValidPan(EditText_Pan_Number.getText().toString().replace(" ", ""))) {
                    new util().snackBar(Parentlayout, "Please Enter Valid Pan Number", AllString.SnackBarBackGroundColor);
                } else if (!consentPermission.isChecked()) {
                    new util().snackBar(Parentlayout, "Please Enable the checkbox", AllString.SnackBarBackGroundColor);
                } else {
                    //get the otp here
                    getEkycOtp(new util().showDialog(AadhaarPanInput.this), mobilenumber);
                }
            }
        });

        // Sets the button's initial state from the empty fields, after setOnClickListener has
        // made it clickable.
        isAllInputValid();
    }

    /**
     * Builds the OTP request from the spaceless field values plus the business correspondent id
     * and the latitude and longitude held by AuthorizedSingleton. It then sends the request
     * asynchronously through Retrofit.
     */
    private void getEkycOtp(final Dialog dialog, final String mobilenumber) {
        GetAepsEkycOtp aepsEkycOtp = new GetAepsEkycOtp();
        aepsEkycOtp.setBcid(AuthorizedSingleton.getInstance().getBcId() + "");
        aepsEkycOtp.setMobilenumber(mobilenumber);
        aepsEkycOtp.setAadharnumber(EditText_Aadhar_Number.getText().toString().replace(" ", "") + "");
        // Concatenating "" turns numbers or nulls into strings, so a missing value is sent as
        // "null".
        aepsEkycOtp.setLatitude(AuthorizedSingleton.getInstance().getLatitude() + "");
        aepsEkycOtp.setLongitude(AuthorizedSingleton.getInstance().getLongitude() + "");
        aepsEkycOtp.setPannumber(EditText_Pan_Number.getText().toString().replace(" ", "") + "");

        RetroClient.getApiService("https://uat.example/aeps/").getIciciekycOtp(aepsEkycOtp).enqueue(new Callback<GetEkycOtpModel>() {
            @Override
            public void onResponse(Call<GetEkycOtpModel> call, Response<GetEkycOtpModel> response) {
                dialog.dismiss();
                // Any status other than 200 shows a generic server error; the body is only read on
                // 200.
                if (response.code() == 200) {
                    // An empty data list means no OTP session, and the server's message is shown
                    // instead.
                    if (response.body().getData().isEmpty()) {
                        new util().snackBar(Parentlayout, response.body().getMessage() + "", AllString.SnackBarBackGroundColor);
                    } else {
                        // Only status code "000" proceeds; the first data entry supplies the ids
                        // that the OTP screen needs.
                        if (response.body().getStatuscode().equalsIgnoreCase("000")) {

                            Intent intent = new Intent(AadhaarPanInput.this, EnterekycOtpActivity.class);
                            intent.putExtra("PrimaryKeyId", response.body().getData().get(0).getPrimarykeyid() + "");
                            intent.putExtra("Encodefptxnid", response.body().getData().get(0).getEncodefptxnid() + "");
                            intent.putExtra("aadharnumber", EditText_Aadhar_Number.getText().toString().replace(" ", "") + "");
                            intent.putExtra("mobilenumber", mobilenumber);
                            // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on
                            // to the OTP activity, so a result set there goes to whoever started
                            // this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            // Finishing removes the input screen, so back from the OTP screen does
                            // not return here.
                            AadhaarPanInput.this.finish();

                        } else {
                            new util().snackBar(Parentlayout, response.body().getMessage() + "", AllString.SnackBarBackGroundColor);
                        }
                    }

                } else {
                    new util().snackBar(Parentlayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }
            }

            @Override
            public void onFailure(Call<GetEkycOtpModel> call, Throwable t) {
                // Network or parsing failures end here; the dialog is closed before the message is
                // shown.
                dialog.dismiss();
                new util().snackBar(Parentlayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });
    }



    /**
     * Enables the button only for 12 Aadhaar digits, a 10-character PAN and 10 mobile digits, all
     * counted with spaces removed. Otherwise it greys the button and makes it unclickable.
     */
    private void isAllInputValid() {
        //Check the length of all inputs
        boolean result = (EditText_Aadhar_Number.getText().toString().replace(" ", "").length() == 12 &&
                EditText_Pan_Number.getText().toString().replace(" ", "").length() == 10 &&
                EditText_Mobile_Number.getText().toString().replace(" ", "").length() == 10);


        // Fourteen characters is a full Aadhaar with its two spaces, so the Aadhaar keyboard is
        // closed here rather than in its watcher.
        if (EditText_Aadhar_Number.getText().toString().length() == 14 && EditText_Aadhar_Number.isFocused())
            new util().hideKeyBoard(EditText_Aadhar_Number, AadhaarPanInput.this);

        if (result) {
            btn_scan_verify.setClickable(true);
            btn_scan_verify.setBackgroundResource(R.drawable.layout_button_bg);
        } else {
            btn_scan_verify.setClickable(false);
            btn_scan_verify.setBackgroundResource(R.drawable.curve_rect_gray);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted so that leaving needs the user's confirmation.
        new util().confirmationDialog(AadhaarPanInput.this);
    }
}
