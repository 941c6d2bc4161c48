package com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanItem;
import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.dto.PlanResponse;
import com.melvevia.smartdigitalindianeww.R;

import java.util.ArrayList;

/**
 * Shows the prepaid plans or R-offers passed as PlanResponse JSON in "response". The picked plan
 * goes back as "amount" and "desc".
 */
public class BrowsePlanScreen extends AppCompatActivity {

    private ArrayList<PlanItem> plans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setUi();

        PlanResponse planResponse = new Gson().fromJson(getIntent().getStringExtra("response"), PlanResponse.class);
        if (planResponse != null && planResponse.getData() != null)
            plans = planResponse.getData();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_plan, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final PlanItem item = plans.get(position);
                ((TextView) holder.itemView.findViewById(R.id.amount)).setText(getString(R.string.rupiya) + " " + item.getAmount());
                ((TextView) holder.itemView.findViewById(R.id.validity)).setText(item.getValidity());
                ((TextView) holder.itemView.findViewById(R.id.desc)).setText(item.getDesc());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("amount", item.getAmount()).putExtra("desc", item.getDesc()));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return plans.size();
            }
        });
    }

    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recharge_plans));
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
