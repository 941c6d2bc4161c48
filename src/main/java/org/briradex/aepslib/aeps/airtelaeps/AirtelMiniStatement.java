/*
 * Shows the result of a mini statement transaction: it reads the extras passed in the launching
 * intent, fills the receipt views with them and lists the statement rows in a RecyclerView through
 * the inner adapter. The statement arrives as one comma-separated string, which MiniStatementGUI
 * cuts into rows before the adapter binds them. The bundle field is set in onCreate before any
 * other method runs, because both the receipt fill and closeActivity read from it. Closing by the
 * cross or by Back goes to Airtelbalanceinquiryactivity, and sharing captures the scroll view as
 * an image after a storage permission check.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.ScreenNShare;
import org.briradex.aepslib.other.util;

public class AirtelMiniStatement extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout parentLayout, StatusLayout, hideShowBranding;
    private View cross;
    /**
     * Refers to the activity itself; it is used as the context for the layout manager, the
     * adapter, the share helper and the intents.
     */
    private Context context = AirtelMiniStatement.this;
    private ImageView logo_appHeader, iv_printer, share;
    private View titlebar;
    private ScrollView scrollView;
    private TextView tv_transactionStatus, RemBalanceTextView;
    private LinearLayout linear_no_transaction;
    /**
     * Ties the storage request made in shareImage to the check in onRequestPermissionsResult.
     */
    private final int PERMISSION_CODE = 1;
    private Bundle bundle;
    /**
     * Only dateList is filled; each entry is one formatted statement row that the adapter shows.
     */
    ArrayList<String> dateList, transactionList, amountList, crDrList;

    private void init() {
        parentLayout = findViewById(R.id.parentLayout);
        StatusLayout = findViewById(R.id.StatusLayout);
        cross = findViewById(R.id.cross);
        iv_printer = findViewById(R.id.iv_printer);
        share = findViewById(R.id.share);
        titlebar = findViewById(R.id.titlebar);
        scrollView = findViewById(R.id.screen);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_mini_statement);

        // Must be read before MiniStatementGUI, which calls getString on it without a null check.
        bundle = getIntent().getExtras();

        dateList = new ArrayList<>();
        transactionList = new ArrayList<>();
        amountList = new ArrayList<>();
        crDrList = new ArrayList<>();

        init();
        MiniStatementGUI();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        cross.setOnClickListener(this);
        share.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cross) {
            closeActivity();
        } else if (id == R.id.share) {

            shareImage();

        }
    }

    /**
     * Writes the bundle values into the receipt views, then either shows the no-transaction layout
     * or builds the row list for the RecyclerView.
     */
    private void MiniStatementGUI() {
        TextView tvBcCode = findViewById(R.id.tv_bcCode);
        TextView StanNoTextView = findViewById(R.id.StanNoTextView);
        TextView RRNTextView = findViewById(R.id.RRNTextView);
        TextView BalanceTextView = findViewById(R.id.BalanceTextView);
        TextView RemarksTextView = findViewById(R.id.RemarksTextView);
        TextView RemarksTextView1 = findViewById(R.id.RemarksTextView1);
        TextView tv_custAadharNo = findViewById(R.id.tv_custAadharNo);
        RecyclerView rcministatement = findViewById(R.id.rcministatement);
        ImageView image_bank_logo = findViewById(R.id.image_bank_logo);
        TextView bankTextView = findViewById(R.id.bankTextView);
        TextView uidaiTextView = findViewById(R.id.uidaiTextView);
        LinearLayout linear_no_transaction = findViewById(R.id.linear_no_transaction);

        // Keeps the list from taking focus inside the scroll view.
        rcministatement.setFocusable(false);

        tvBcCode.setText(bundle.getString("terminalid"));
        RemarksTextView.setText("Due to : " + bundle.getString("bankMessage") + " (" + bundle.getString("BankCode") + ")");

        StanNoTextView.setText(bundle.getString("StanNo"));
        RRNTextView.setText(bundle.getString("RRN"));
        tv_custAadharNo.setText(bundle.getString("aadharNo"));
        bankTextView.setText(bundle.getString("bankName"));
        uidaiTextView.setText(bundle.getString("uidaiauthcode"));
        BalanceTextView.setText("\u20B9" + bundle.getString("Balance"));

        // Prefixing with an empty string turns a missing extra into the text "null", which the
        // next check catches along with an empty string and an empty list "[]".
        String ministatement = "" + bundle.getString("ministatement");
        if (ministatement.equals("[]") || ministatement.equals("null") || ministatement.equals("")) {
            linear_no_transaction.setVisibility(View.VISIBLE);
            rcministatement.setVisibility(View.GONE);
        } else {
            // Doubled single quotes are removed first and the rest is split on commas.
            List<String> statementEntries = Arrays.asList(ministatement.replaceAll("''", "").split(","));

            // Skips the first and the last pieces, which hold the opening and closing list
            // brackets. For "[x,a b,y]" the pieces are "[x", "a b" and "y]", so only "a b" is
            // kept.
            for (int i = 1; i < statementEntries.size() - 1; i++) {
                String[] items = statementEntries.get(i).split("\\s+");
                // Arrays.toString rejoins the whitespace tokens, so "a b" is stored as "[a, b]".
                dateList.add("" + Arrays.toString(items));

            }

            rcministatement.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rcministatement.setAdapter(new MiniStatementAdapter(context, dateList));
        }

    }

    /**
     * Returns to the balance inquiry screen and passes back four values from the incoming bundle.
     * A missing value is sent as "null" because of the string prefix.
     */
    private void closeActivity() {
        Intent i = new Intent(context, Airtelbalanceinquiryactivity.class);
        i.putExtra("TransactionType", "" + bundle.getString("TransactionType"));
        i.putExtra("IciciPidData", "" + bundle.getString("IciciPidData"));
        i.putExtra("edit_mobile_verify", "" + bundle.getString("edit_mobile_verify"));
        i.putExtra("customerName", "" + bundle.getString("customerName"));
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        // finish comes before overridePendingTransition so the closing animation applies to
        // leaving this screen.
        finish();
        overridePendingTransition(R.anim.close1, R.anim.close2);
    }

    private void shareImage() {
        // Asks for the write permission only when the API level is 23 or higher and both the write
        // and read permissions are denied. In every other case it shares at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);

        } else {
            new ScreenNShare().sendImage(scrollView, titlebar, context);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {

            // An empty grantResults array is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ScreenNShare().sendImage(scrollView, titlebar, context);
            } else {
                new util().snackBar(parentLayout, "Permission Denied", AllString.SnackBarBackGroundColor);
            }
        }
    }

    //#######################################################################################################################################//
    public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.ViewHolder> {

        Context context;
        ArrayList<String> date, amount, crDr, transaction;

        public MiniStatementAdapter(Context context, ArrayList<String> arrayList) {

            this.context = context;
            this.date = arrayList;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.icic_ministatement_list, parent, false);
            return new ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Each row shows "On " followed by the rejoined tokens of one statement piece.
            holder.txt_date.setText("On " + date.get(position));

        }

        @Override
        public int getItemCount() {
            return date.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_date;

            public ViewHolder(View itemView) {
                super(itemView);
                txt_date = itemView.findViewById(R.id.txt_date);

            }
        }


    }//Adapter Ends Here

    //#######################################################################################################################################//////
    @Override
    public void onBackPressed() {

        // Back takes the same route as the cross button.
        closeActivity();


    }


}
