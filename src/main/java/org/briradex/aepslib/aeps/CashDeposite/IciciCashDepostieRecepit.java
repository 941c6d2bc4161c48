/*
 * Shows the outcome of an ICICI cash deposit as a receipt, filled entirely from the launching
 * intent's extras. onCreate calls init(), which stores the extras in the bundle field and wires
 * the cross, share and printer views to onClick. It then calls DepositReceiptGUI, which picks a
 * success, pending or failed look from two status codes and copies the receipt values into the
 * layout. print() and closeActivity() read the same bundle again, and shareImage() captures the
 * scroll view as an image after a storage permission check.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.PrintDataModel;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.MyInterpolator;
import org.briradex.aepslib.other.PrintAepsFlowReceiptAdapter;
import org.briradex.aepslib.other.ScreenNShare;
import org.briradex.aepslib.other.util;

public class IciciCashDepostieRecepit extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout parentlayoutesd;
    private TextView tv_transactionStatus;
    private LinearLayout StatusLayoutes;
    private ImageView iv_printer, share;
    private ScrollView scrollView;
    private View titlebar;
    private View cross;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request made
     * by shareImage.
     */
    private final int PERMISSION_CODE = 1;
    private Context context = this;
    private ImageView logo_appHeader;
    private TextView RemBalanceTextView;
    private LinearLayout hideShowBranding;
    /**
     * Intent extras captured in init(); the status display, receipt fields, print rows and close
     * routing all read their values from here.
     */
    private Bundle bundle;

    /**
     * Looks up the views, hides the branding block and loads the header logo, with the bundled
     * logo as a placeholder while loading. All three click targets route to this activity's
     * onClick.
     */
    private void init() {
        parentlayoutesd = findViewById(R.id.parentlayoutesd);
        tv_transactionStatus = findViewById(R.id.tv_transactionStatus);
        StatusLayoutes = findViewById(R.id.StatusLayoutes);
        cross = findViewById(R.id.cross);
        iv_printer = findViewById(R.id.iv_printer);
        share = findViewById(R.id.share);
        logo_appHeader = findViewById(R.id.logo_appHeader);
        titlebar = findViewById(R.id.titlebar);
        scrollView = findViewById(R.id.screen);
        hideShowBranding = findViewById(R.id.hideShowBranding);
        hideShowBranding.setVisibility(View.GONE);
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
        cross.setOnClickListener(this);
        share.setOnClickListener(this);
        iv_printer.setOnClickListener(this);
        // getExtras() returns null for an intent without extras, so the launcher must supply them;
        // every later bundle read depends on this assignment.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icici_cash_depostie_recepit);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        // init() must run before DepositReceiptGUI(), which reads the bundle and
        // tv_transactionStatus that init() assigns.
        init();
        DepositReceiptGUI();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        //animateing later
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim.setInterpolator(new MyInterpolator(0.2, 20));
        StatusLayoutes.startAnimation(myAnim);

    }

    private void DepositReceiptGUI() {
        ImageView iv_transStatus = findViewById(R.id.iv_transStatus);
        TextView DateAndTime = findViewById(R.id.DateTimeTextView);
        TextView BankNameTextView = findViewById(R.id.tv_bankName);
        TextView CustMobileNoTextView = findViewById(R.id.tv_custMobileNo);

        TextView BCCodeTextView = findViewById(R.id.tv_bcCode);
        TextView BCNameTextView = findViewById(R.id.BCNameTextView);
        TextView BCLocationTextView = findViewById(R.id.BCLocationTextView);
        TextView TerminalIdTextView = findViewById(R.id.TerminalIdTextView);
        TextView StanNoTextView = findViewById(R.id.StanNoTextView);
        TextView RRNTextView = findViewById(R.id.RRNTextView);
        TextView BeneficiaryTextView = findViewById(R.id.BalanceTextView);
        TextView RemarksTextView = findViewById(R.id.RemarksTextView);

        TextView tv_bc_email = findViewById(R.id.tv_bcEmailid);
        TextView tv_bc_mobile = findViewById(R.id.tv_bcMobileNo);
        TextView tv_cust_aadhaar = findViewById(R.id.tv_custaddhars);

        // Success needs both codes to match: StatusCode "000" with BankStatusCode "10000". Both
        // extras must be present, because equalsIgnoreCase on a null getString result throws.
        if (bundle.getString("StatusCode").equalsIgnoreCase("000") && bundle.getString("BankStatusCode").equalsIgnoreCase("10000")) {
            tv_transactionStatus.setText("Cash Deposit Success");
            tv_transactionStatus.setTextColor(getResources().getColor(R.color.darkGreen2));
            iv_transStatus.setImageResource(R.drawable.hotel_booked_success);
            RemarksTextView.setTextColor(getResources().getColor(R.color.darkGreen2));
        } else if (bundle.getString("StatusCode").equalsIgnoreCase("999") && bundle.getString("BankStatusCode").equalsIgnoreCase("10000")) {
            tv_transactionStatus.setText("Cash Deposit Pending");
            tv_transactionStatus.setTextColor(getResources().getColor(R.color.yellow_dark));
            iv_transStatus.setImageResource(R.drawable.icon_pend);
            RemarksTextView.setTextColor(getResources().getColor(R.color.yellow_dark));
        } else {
            tv_transactionStatus.setText("Cash Deposit Failed");
            iv_transStatus.setImageResource(R.drawable.icon_wrong);
            RemarksTextView.setTextColor(getResources().getColor(R.color.red1));
            tv_transactionStatus.setTextColor(getResources().getColor(R.color.red1));
        }
        //Get Value from bundle and set in Text view
        CustMobileNoTextView.setText(bundle.getString("customerNo"));
        tv_cust_aadhaar.setText(bundle.getString("customeraadharno"));
        BCCodeTextView.setText(bundle.getString("bcCode"));
        BCNameTextView.setText(bundle.getString("BCName"));
        BCLocationTextView.setText(bundle.getString("BCLocation"));
        RemarksTextView.setText(bundle.getString("bankMessage"));
        StanNoTextView.setText(bundle.getString("StanNo"));
        RRNTextView.setText(bundle.getString("RRN"));
        DateAndTime.setText(bundle.getString("dateTime"));
        TerminalIdTextView.setText(bundle.getString("TerminalId"));

        // Email and mobile sit in two views, and the mobile text starts with a comma so the two
        // read as one helpline line; print() builds the same text as a single row.
        tv_bc_email.setText("Email Id : " + bundle.getString("bcEmail"));
        tv_bc_mobile.setText(", Contact No : " + bundle.getString("bcMobile"));
        // Concatenating "" turns a missing beneficiary name into the text "null" rather than an
        // empty view.
        BeneficiaryTextView.setText(bundle.getString("benificaryname") + "");

    }


    /**
     * Builds label and value rows from the bundle and passes them to the receipt print adapter,
     * which the system PrintManager drives. Devices below KitKat get a snackbar instead. Any
     * exception while setting up the job is caught and shown as a retry message.
     */
    private void print() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Get a PrintManager instance
                PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                // The job name is the app name followed by " Document".
                String jobName = getString(R.string.app_name) + " Document";

                // The rows print in the order they are added here; customer Aadhaar and
                // beneficiary name are not among them.
                ArrayList<PrintDataModel> datalist = new ArrayList<>();
                datalist.add(new PrintDataModel("Customer Mobile", bundle.getString("customerNo")));
                datalist.add(new PrintDataModel("BC Code", bundle.getString("bcCode")));
                datalist.add(new PrintDataModel("BC Name", bundle.getString("BCName")));
                datalist.add(new PrintDataModel("BC Location", bundle.getString("BCLocation")));
                datalist.add(new PrintDataModel("Terminal Id", bundle.getString("TerminalId")));
                datalist.add(new PrintDataModel("RRN", bundle.getString("RRN")));

                datalist.add(new PrintDataModel("Stan Number", bundle.getString("StanNo") + ""));
                datalist.add(new PrintDataModel("Date", bundle.getString("dateTime")));
                datalist.add(new PrintDataModel("Remarks", bundle.getString("bankMessage")));

                datalist.add(new PrintDataModel("Helpline", "Email Id : " + bundle.getString("bcEmail") + ", Contact No : " + bundle.getString("bcMobile")));

                // Start a print job, passing in a PrintDocumentAdapter implementation
                // to handle the generation of a print document
                PrintAepsFlowReceiptAdapter adapter = new PrintAepsFlowReceiptAdapter(this, datalist, tv_transactionStatus.getText().toString() + "", "Icici");
                printManager.print(jobName, adapter, null);

            } else {
                new util().snackBar(parentlayoutesd, "Sorry, your device does not support this feature", AllString.SnackBarBackGroundColor);
            }
        } catch (Exception e) {
            new util().snackBar(parentlayoutesd, "Something went wrong.Please try again later.", AllString.SnackBarBackGroundColor);
        }
    }

    //Share Image Function
    private void shareImage() {
        // Asks for write permission only when the device is on Marshmallow or later and neither
        // write nor read storage permission is granted. If either one is granted, sharing goes
        // ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
        } else {
            // Hands the receipt scroll view and title bar to ScreenNShare to render and send as an
            // image.
            new ScreenNShare().sendImage(scrollView, titlebar, context);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // Only one permission is requested, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ScreenNShare().sendImage(scrollView, titlebar, context);
            } else {
                new util().snackBar(parentlayoutesd, "Permission Denied", AllString.SnackBarBackGroundColor);
            }
        }
    }


    //close this activity
    private void closeActivity() {
        // Acts only when TransactionType equals "IciciCashDepositActivity", case ignored. It then
        // opens a fresh deposit screen carrying TransactionType and customerName and finishes this
        // one. For any other value, neither back nor the cross closes the screen.
        if (bundle.getString("TransactionType").equalsIgnoreCase("IciciCashDepositActivity")) {
            Intent intent = new Intent(context, IciciCashDepositActivity.class);
            intent.putExtra("TransactionType", bundle.getString("TransactionType") + "");
            // customerName is read from the original intent, so a missing extra is passed on as
            // the text "null".
            intent.putExtra("customerName", getIntent().getStringExtra("customerName") + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            // Called after finish() so the closing animation replaces the default exit transition.
            overridePendingTransition(R.anim.close1, R.anim.close2);

        }
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the cross button instead of the default finish.
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three views registered in init().
        if (v.getId() == R.id.cross) {
            closeActivity();
        } else if (v.getId() == R.id.share) {
            shareImage();
        } else if (v.getId() == R.id.iv_printer) {
            print();
        }
    }




}
