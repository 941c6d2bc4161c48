/*
 * Parses the JSON string extra with Gson, lists its plans through ListScreen's row adapter and
 * returns the tapped one. The rows use item_plan like DthPlanInfoActivity, but the result keys are
 * lower-case "amount" and "desc", not "Amount".
 */
package com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Activities.ListScreen;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanItem;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanResponse;
import com.melvevia.smartdigitalindianeww.R;

/**
 * Shows the prepaid plans or R-offers passed as PlanResponse JSON in "response". The picked plan
 * goes back as "amount" and "desc".
 */
public class BrowsePlanScreen extends ListScreen<PlanItem> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUi(getString(R.string.recharge_plans));
        // Gson returns null for a null or empty string, so a missing "response" extra leaves
        // planResponse null and the next line shows an empty list rather than reading from it; a
        // null data field also ends as zero rows in ListScreen.
        PlanResponse planResponse = new Gson().fromJson(getIntent().getStringExtra("response"), PlanResponse.class);
        show(R.layout.item_plan, planResponse != null ? planResponse.getData() : null);
    }

    @Override
    protected void bind(View row, PlanItem item) {
        ((TextView) row.findViewById(R.id.amount)).setText(getString(R.string.rupiya) + " " + item.getAmount());
        ((TextView) row.findViewById(R.id.validity)).setText(item.getValidity());
        ((TextView) row.findViewById(R.id.desc)).setText(item.getDesc());
    }

    @Override
    protected void onPick(PlanItem item) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("amount", item.getAmount()).putExtra("desc", item.getDesc()));
        finish();
    }
}
