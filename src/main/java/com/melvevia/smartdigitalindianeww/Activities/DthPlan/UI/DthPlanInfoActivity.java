/*
 * Picks the plan list from one of three extras, checked in a fixed order, and hands it to
 * ListScreen.show with the item_plan row layout. bind fills amount, validity and description for
 * each row; onPick returns the tapped plan's amount and closes the screen.
 */
package com.melvevia.smartdigitalindianeww.Activities.DthPlan.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanItem;
import com.melvevia.smartdigitalindianeww.Activities.ListScreen;
import com.melvevia.smartdigitalindianeww.R;

import java.util.ArrayList;

/**
 * Shows the DTH plans of whichever shape was sent: "response" (Records), "responseRP" (DataRP) or
 * "responsePA" (the plan list itself). The picked plan goes back as "Amount".
 */
public class DthPlanInfoActivity extends ListScreen<DthPlanItem> {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUi(getString(R.string.recharge_plans));
        Intent intent = getIntent();
        ArrayList<DthPlanItem> plans;
        // Checked in the order response, responseRP, responsePA, so if several are present the
        // first wins. The last branch casts without a type check, hence the unchecked suppression;
        // a missing responsePA gives a null list, which show treats as zero rows.
        if (intent.hasExtra("response"))
            plans = ((DthPlanInfoResponse.Records) intent.getSerializableExtra("response")).getPlan();
        else if (intent.hasExtra("responseRP"))
            plans = ((DthPlanInfoResponse.DataRP) intent.getSerializableExtra("responseRP")).getResponse();
        else
            plans = (ArrayList<DthPlanItem>) intent.getSerializableExtra("responsePA");
        show(R.layout.item_plan, plans);
    }

    @Override
    protected void bind(View row, DthPlanItem item) {
        ((TextView) row.findViewById(R.id.amount)).setText(getString(R.string.rupiya) + " " + item.getAmount());
        ((TextView) row.findViewById(R.id.validity)).setText(item.getValidity());
        ((TextView) row.findViewById(R.id.desc)).setText(item.getDesc());
    }

    @Override
    protected void onPick(DthPlanItem item) {
        // Uses the same "Amount" key as DthConsumerInfoScreen, so either screen's result is read
        // the same way.
        setResult(Activity.RESULT_OK, new Intent().putExtra("Amount", item.getAmount()));
        finish();
    }
}
