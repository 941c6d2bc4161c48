package com.melvevia.smartdigitalindianeww.Activities;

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
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Lists the cached circles. The picked circle's id goes back as the string "selectedCircleId".
 */
public class SelectZoneOption extends AppCompatActivity {

    private ArrayList<NumberListResponse.Circle> circles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setUi();

        NumberListResponse saveResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(this), NumberListResponse.class);
        if (saveResponse != null)
            circles = saveResponse.getData().getCircles();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_circle, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final NumberListResponse.Circle item = circles.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.getCircle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("selectedCircleId", "" + item.getId()));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return circles.size();
            }
        });
    }

    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recharge_select_circle));
        // The operator the circle is asked for.
        toolbar.setSubtitle(getIntent().getStringExtra("opListName"));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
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
