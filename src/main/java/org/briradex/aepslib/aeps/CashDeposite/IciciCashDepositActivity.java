/*
 * Collects a customer's mobile number, account number and deposit amount, checks them, and sends a
 * cash-deposit request whose success opens the OTP screen. onCreate inflates the layout, calls
 * init to bind views and read the intent extras, loads the amount limits from AuthorizedSingleton,
 * and attaches the listeners. Each text watcher calls isAllInputValid, which greys out or enables
 * the submit button. The quick-amount buttons go through onClick, and the submit button runs the
 * full checks before calling cashDepositeStart. That method's Retrofit callback either forwards
 * the response fields to IciciCashDepositeOtpActivity or shows a snackbar.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.CashDepostieInputBody;
import org.briradex.aepslib.apiService.DataModel.CashDeposoteDataModel;
import org.briradex.aepslib.apiService.RetroClient;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IciciCashDepositActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout btn_scan_cashdeposite;
    private RelativeLayout ParentUpLayout;
    private AppCompatButton btn_one, btn_two, btn_three, btn_four, btn_five;
    private View cross;
    private EditText edit_mobile;
    private EditText account_edit;
    private EditText ammount_edit;
    /**
     * The -1 values stay in place if onCreate cannot parse the singleton's limits. In that case
     * maxAmount stays -1, so every positive amount fails the upper-limit checks.
     */
    private Double minAmount = -1.0;
    private Double maxAmount = -1.0;
    /**
     * Stored here so the anonymous listeners and the Retrofit callback can use the activity as a
     * Context.
     */
    private Context context = this;
    private TextView tv_customerName_depoit;

    private ImageView logo_appHeader;
    private View tittlebar_top;

    /**
     * Holds the "TransactionType" extra this screen was started with.
     */
    String AepsIntent;


    /**
     * Must run after setContentView, because findViewById returns views only from the inflated
     * layout. The five quick-amount buttons share this activity as their listener, so their clicks
     * reach onClick. A missing "customerName" extra is concatenated as the text "null" in the
     * greeting.
     */
    public void init() {
        edit_mobile = findViewById(R.id.edit_mobile);
        ammount_edit = findViewById(R.id.ammount_edit);
        account_edit = findViewById(R.id.account_edit);
        btn_scan_cashdeposite = findViewById(R.id.btn_scan_cashdeposite);
        ParentUpLayout = findViewById(R.id.ParentUpLayout);


        tv_customerName_depoit = findViewById(R.id.tv_customerName_depoit);

        cross = findViewById(R.id.cross);


        logo_appHeader = findViewById(R.id.logo_appHeader);
        tittlebar_top = findViewById(R.id.tittlebar_top);


        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);
        btn_three = findViewById(R.id.btn_three);
        btn_four = findViewById(R.id.btn_four);
        btn_five = findViewById(R.id.btn_five);

        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.aeps_logo))
                .into(logo_appHeader);


        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        tv_customerName_depoit.setText("Welcome " + getIntent().getStringExtra("customerName") + " !");
        AepsIntent = getIntent().getStringExtra("TransactionType");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_input);
        // The action bar is configured and then hidden, so only the layout's own title bar shows.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();
        // Attached only after init, because cross is null until init binds it.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(IciciCashDepositActivity.this);
            }
        });

        // Both limits come from strings in the singleton. If either parse throws, the remaining
        // limit keeps its -1 default.
        try {
            minAmount = Double.parseDouble(AuthorizedSingleton.getInstance().getMinAmount());
            maxAmount = Double.parseDouble(AuthorizedSingleton.getInstance().getMaxAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }


        btn_scan_cashdeposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces added by the formatting watcher are stripped, so "987 654 3210" is
                // checked as the ten digits "9876543210".
                String number = edit_mobile.getText().toString().replace(" ", "");

                if (TextUtils.isEmpty(number)) {
                    new util().snackBar(ParentUpLayout, "Please enter customer's 10 digit mobile number!", AllString.SnackBarBackGroundColor);
                } else if (number.length() != 10) {
                    new util().snackBar(ParentUpLayout, "Please enter customer's 10 digit mobile number!", AllString.SnackBarBackGroundColor);
                } else if (minAmount > Float.parseFloat(ammount_edit.getText().toString())) {
                    new util().snackBar(ParentUpLayout, "Amount should be more than " + "\u20b9" + AuthorizedSingleton.getInstance().getMinAmount() + "!", AllString.SnackBarBackGroundColor);
                } else if (maxAmount < Float.parseFloat(ammount_edit.getText().toString())) {
                    new util().snackBar(ParentUpLayout, "Amount should be less than " + "\u20b9" + AuthorizedSingleton.getInstance().getMaxAmount() + "!", AllString.SnackBarBackGroundColor);
                } else if (TextUtils.isEmpty(account_edit.getText().toString().trim())) {
                    new util().snackBar(ParentUpLayout, "Please Input Account Number", AllString.SnackBarBackGroundColor);
                } else {
                    // The dialog is handed to cashDepositeStart so the network callback can
                    // dismiss it on both success and failure.
                    Dialog dialog = new util().showDialog(IciciCashDepositActivity.this);
                    cashDepositeStart(dialog, number);
                }

            }
        });


        // Inserts spaces into the mobile number while typing
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Trimming drops the trailing space the watcher itself appends, so lengths are
                // counted without it.
                String number = edit_mobile.getText().toString().trim();
                // The watcher detaches itself before calling setText; otherwise each setText would
                // re-enter onTextChanged. It is reattached after the edits.
                edit_mobile.removeTextChangedListener(this);
                // A count of 0 means characters were removed. If the trimmed text is then 5 or 10
                // characters long, one more trailing character is dropped.
                if (count == 0) {
                    if (number.length() == 5 || number.length() == 10) {
                        number = number.substring(0, number.length() - 1);
                        edit_mobile.setText(number);
                    }
                } else {
                    // While typing, the text becomes groups of 3, 3 and 4. For "987", length 3
                    // appends a space to give "987 ". For "987 6543", length 8 moves the last
                    // digit past a new space to give "987 654 3". Later digits extend this to the
                    // 12-character form "987 654 3210".
                    if (number.length() >= 1 && number.length() <= 10) {

                        if (number.length() == 3 || number.length() == 9) {
                            number = number + " ";
                            edit_mobile.setText(number);
                        } else if (number.length() == 4 || number.length() == 8) {
                            char code = number.charAt(number.length() - 1);
                            number = number.substring(0, number.length() - 1) + " " + code;
                            edit_mobile.setText(number);

                        }

                    }

                }


                edit_mobile.addTextChangedListener(this);
                // Twelve characters is the fully formatted ten-digit number, so the keyboard is
                // hidden once entry is complete.
                if (edit_mobile.getText().toString().length() == 12 && edit_mobile.isFocused()) {
                    new util().hideKeyBoard(edit_mobile, IciciCashDepositActivity.this);
                }

                isAllInputValid();

            }

            @Override
            public void afterTextChanged(Editable s) {

                // setText resets the cursor, so it is moved back to the end to let typing
                // continue.
                edit_mobile.setSelection(edit_mobile.getText().toString().length());

            }
        });


        account_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                isAllInputValid();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ammount_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                isAllInputValid();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs once at startup, so the submit button begins in its disabled look until all three
        // fields are filled.
        isAllInputValid();
    }


    /**
     * Builds the request from the trimmed field values, the BC id from the singleton, a fixed IIN
     * and the space-free mobile number. Concatenating with an empty string turns a null BC id into
     * the text "null". The call is enqueued asynchronously, and Retrofit on Android delivers the
     * callback on the main thread, so the views can be updated there.
     */
    public void cashDepositeStart(final Dialog dialog, String number) {
        CashDepostieInputBody mCashDepostieInputBody = new CashDepostieInputBody();
        mCashDepostieInputBody.setAccountNumber("" + account_edit.getText().toString().trim());
        mCashDepostieInputBody.setAmount("" + ammount_edit.getText().toString().trim());
        mCashDepostieInputBody.setBcid("" + AuthorizedSingleton.getInstance().getBcId());
        mCashDepostieInputBody.setIin("508534");
        mCashDepostieInputBody.setMobileNumber(number);


        RetroClient.getApiService("https://uat.payment-gateway.example/aeps/").getIcicICashDepositeOtp(mCashDepostieInputBody).enqueue(new Callback<CashDeposoteDataModel>() {
            @Override
            public void onResponse(Call<CashDeposoteDataModel> call, Response<CashDeposoteDataModel> response) {
                dialog.dismiss();
                // Only HTTP 200 is examined further. Any other code shows the generic server-error
                // message.
                if (response.code() == 200) {

                    // A status code of "000" is the single success path. Only the first element of
                    // the response's data list is forwarded.
                    if (response.body().getStatuscode().equals("000")) {

                        Intent i = new Intent(context, IciciCashDepositeOtpActivity.class);
                        i.putExtra("TransactionType", "IciciCashDepositActivity");
                        i.putExtra("fingpaytransactionid", "" + response.body().getData().get(0).getFingpaytransactionid());
                        i.putExtra("cdpkid", "" + response.body().getData().get(0).getCdpkid());
                        i.putExtra("bankrrn", "" + response.body().getData().get(0).getBankrrn());
                        i.putExtra("fprrn", "" + response.body().getData().get(0).getFprrn());
                        i.putExtra("stan", "" + response.body().getData().get(0).getStan());
                        i.putExtra("merchanttranid", "" + response.body().getData().get(0).getMerchanttranid());
                        i.putExtra("responsecode", "" + response.body().getData().get(0).getResponsecode());
                        i.putExtra("responsemessage", "" + response.body().getData().get(0).getResponsemessage());
                        i.putExtra("accountnumber", "" + response.body().getData().get(0).getAccountnumber());
                        i.putExtra("mobilenumber", "" + response.body().getData().get(0).getMobilenumber());
                        i.putExtra("beneficiaryname", "" + response.body().getData().get(0).getBeneficiaryname());
                        i.putExtra("transactiontimestamp", "" + response.body().getData().get(0).getTransactiontimestamp());
                        // Amount and account are re-read from the fields, so the OTP screen
                        // receives the values as they are when the response arrives.
                        i.putExtra("Amount", "" + ammount_edit.getText().toString().trim());
                        i.putExtra("Account_no", "" + account_edit.getText().toString().trim());
                        i.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                        // FLAG_ACTIVITY_FORWARD_RESULT passes any result the OTP screen sets back
                        // to this activity's caller. finish removes this screen from the back
                        // stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(i);
                        finish();
                        new util().OpenActivityAnimation(IciciCashDepositActivity.this);

                    } else {
                        new util().snackBar(ParentUpLayout, response.body().getMessage() + "", AllString.SnackBarBackGroundColor);
                    }


                } else {
                    new util().snackBar(ParentUpLayout, "Server Error.Please try again later", AllString.SnackBarBackGroundColor);
                }

            }

            @Override
            public void onFailure(Call<CashDeposoteDataModel> call, Throwable t) {
                dialog.dismiss();
                new util().snackBar(ParentUpLayout, "Connection Problem.Please try again later.", AllString.SnackBarBackGroundColor);
            }
        });

    }


    /**
     * Handles the quick-amount buttons by adding a fixed sum to the current amount. The sum is 500
     * for btn_one, 1000 for btn_two and 2000 for each of the other three. For example, "1500" plus
     * btn_two gives 2500. If that exceeds maxAmount, a snackbar is shown and the field keeps 1500.
     */
    @Override
    public void onClick(View v) {

        // An empty field counts as 0, so the first tap sets the amount to the button's own value.
        int amount = 0;
        if (!(ammount_edit.getText().toString().equalsIgnoreCase(""))) {
            amount = Integer.parseInt(ammount_edit.getText().toString().trim());
        }

        if (v.getId() == R.id.btn_one) {
            amount = amount + 500;
            btn_one.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
        } else if (v.getId() == R.id.btn_two) {
            amount = amount + 1000;
            btn_two.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
        } else if (v.getId() == R.id.btn_three) {
            amount = amount + 2000;
            btn_three.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
        } else if (v.getId() == R.id.btn_four) {
            amount = amount + 2000;
            btn_four.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
        } else if (v.getId() == R.id.btn_five) {
            amount = amount + 2000;
            btn_five.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
        }

        if (amount > maxAmount) {
            new util().snackBar(ParentUpLayout, "Amount Should be less than " + "\u20b9" + AuthorizedSingleton.getInstance().getMaxAmount() + "!", AllString.SnackBarBackGroundColor);
        } else {
            ammount_edit.setText(amount + "");
        }

    }


    /**
     * Checks only presence and shape: ten digits, plus non-empty amount and account fields. The
     * limits are enforced by the submit handler instead. The button is made unclickable and grey
     * until every field passes, which also sets the drawable that marks it as active.
     */
    private void isAllInputValid() {
        boolean valid = true;

        if (edit_mobile.getText().toString().replace(" ", "").length() != 10 || TextUtils.isEmpty(ammount_edit.getText().toString().trim())
                || TextUtils.isEmpty(account_edit.getText().toString().trim())
                ) {
            valid = false;
        }

        if (valid) {
            btn_scan_cashdeposite.setClickable(true);
            btn_scan_cashdeposite.setBackgroundResource(R.drawable.layout_button_bg);

        } else {
            btn_scan_cashdeposite.setClickable(false);
            btn_scan_cashdeposite.setBackgroundResource(R.drawable.curve_rect_gray);

        }
    }

    /**
     * Replaces the default close-on-back with the same confirmation dialog the cross view opens.
     */
    @Override
    public void onBackPressed() {

        new util().confirmationDialog(IciciCashDepositActivity.this);

    }
}
