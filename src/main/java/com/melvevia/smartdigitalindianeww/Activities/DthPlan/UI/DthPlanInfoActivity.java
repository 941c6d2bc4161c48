package com.melvevia.smartdigitalindianeww.Activities.DthPlan.UI;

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

import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanInfoResponse;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.dto.DthPlanItem;
import com.melvevia.smartdigitalindianeww.R;

import java.util.ArrayList;

/**
 * Shows the DTH plans of whichever shape was sent: "response" (Records), "responseRP" (DataRP) or
 * "responsePA" (the plan list itself). The picked plan goes back as "Amount".
 */
public class DthPlanInfoActivity extends AppCompatActivity {

    private ArrayList<DthPlanItem> plans;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setUi();

        Intent intent = getIntent();
        if (intent.hasExtra("response"))
            plans = ((DthPlanInfoResponse.Records) intent.getSerializableExtra("response")).getPlan();
        else if (intent.hasExtra("responseRP"))
            plans = ((DthPlanInfoResponse.DataRP) intent.getSerializableExtra("responseRP")).getResponse();
        else
            plans = (ArrayList<DthPlanItem>) intent.getSerializableExtra("responsePA");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_plan, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final DthPlanItem item = plans.get(position);
                ((TextView) holder.itemView.findViewById(R.id.amount)).setText(getString(R.string.rupiya) + " " + item.getAmount());
                ((TextView) holder.itemView.findViewById(R.id.validity)).setText(item.getValidity());
                ((TextView) holder.itemView.findViewById(R.id.desc)).setText(item.getDesc());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("Amount", item.getAmount()));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return plans == null ? 0 : plans.size();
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
