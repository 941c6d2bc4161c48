/*
 * Sets up the toolbar, then takes the record from the serialized extra, loads the operator icon
 * with Glide and fills six labels and the recharge button from that record. Each label is a fixed
 * English prefix plus the raw string from DTHInfoRecords, with the rupee string before the two
 * amounts. The button's click is the only place this screen sets RESULT_OK; leaving by the back
 * arrow sets no result here.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto.DTHInfoRecords;
import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.dto.DTHInfoResponse;
import com.melvevia.smartdigitalindianeww.R;

import java.io.Serializable;

/**
 * Shows the DTH customer record from "response" (DTHInfoResponse.Datum: its first record, or
 * DTHInfoResponse.DataPA: its data). The button returns the monthly recharge as "Amount".
 */
public class DthConsumerInfoScreen extends AppCompatActivity {

    /**
     * Assigned once in onCreate and read later by the button's click listener, so the amount
     * returned is the one shown on screen.
     */
    private DTHInfoRecords record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_consumer_info_screen);
        // setUi must follow setContentView, because it looks up the toolbar in that layout.
        setUi();

        Serializable response = getIntent().getSerializableExtra("response");
        // Any extra that is not a DataPA is cast to Datum, so the caller must send one of the two.
        // For Datum only the first record is shown and any further ones are ignored, which needs
        // the list to hold at least one record.
        if (response instanceof DTHInfoResponse.DataPA)
            record = ((DTHInfoResponse.DataPA) response).getData();
        else
            record = ((DTHInfoResponse.Datum) response).getRecords().get(0);

        // The "icon" extra goes to Glide unchanged, and defaultlogo is shown while the image
        // loads.
        Glide.with(this)
                .load(getIntent().getStringExtra("icon"))
                .apply(RequestOptions.placeholderOf(R.drawable.defaultlogo))
                .into((ImageView) findViewById(R.id.icon));

        ((TextView) findViewById(R.id.customerName)).setText("Customer Name : " + record.getCustomerName());
        ((TextView) findViewById(R.id.planName)).setText("Plan : " + record.getPlanname());
        ((TextView) findViewById(R.id.monthlyRecharge)).setText("Monthly Recharge : " + getString(R.string.rupiya) + record.getMonthlyRecharge());
        ((TextView) findViewById(R.id.balance)).setText("Balance : " + getString(R.string.rupiya) + record.getBalance());
        ((TextView) findViewById(R.id.nextRechargeDate)).setText("Next Recharge Date : " + record.getNextRechargeDate());
        ((TextView) findViewById(R.id.status)).setText("Status : " + record.getStatus());

        Button btRecharge = findViewById(R.id.bt_recharge);
        // With a monthly recharge of "350" the button reads "Recharge " followed by the rupee
        // string and 350, with no space between them, unlike the rows in IncentiveAdapter.
        btRecharge.setText("Recharge " + getString(R.string.rupiya) + record.getMonthlyRecharge());
        btRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount goes back as the same string that was received, under "Amount" with a
                // capital A, the key DthPlanInfoActivity also uses.
                setResult(Activity.RESULT_OK, new Intent().putExtra("Amount", record.getMonthlyRecharge()));
                finish();
            }
        });
    }

    /**
     * Titles the toolbar from the "title" extra and wires the back arrow to onBackPressed, the
     * same steps as ListScreen.setUi but without inflating a layout or a list.
     */
    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
