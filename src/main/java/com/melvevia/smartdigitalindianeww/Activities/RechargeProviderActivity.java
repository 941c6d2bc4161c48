package com.melvevia.smartdigitalindianeww.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melvevia.smartdigitalindianeww.Api.Response.NumberListResponse;
import com.melvevia.smartdigitalindianeww.Fragments.dto.OperatorList;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Recharge.RechargeScreen;
import com.melvevia.smartdigitalindianeww.Util.ApplicationConstant;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Lists the cached operators of one service (opType == fromId). The picked operator goes back to
 * the caller when isCallBack is set, otherwise it opens RechargeScreen in DTH mode.
 */
public class RechargeProviderActivity extends AppCompatActivity {

    private String from;
    private int fromId;
    private boolean isCallBack;
    private ArrayList<OperatorList> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        from = getIntent().getStringExtra("from");
        fromId = getIntent().getIntExtra("fromId", 0);
        isCallBack = getIntent().getBooleanExtra("isCallBack", false);
        setUi();

        NumberListResponse saveResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(this), NumberListResponse.class);
        if (saveResponse != null) {
            for (OperatorList item : saveResponse.getData().getOperators()) {
                if (item.getOpType() == fromId)
                    operators.add(item);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_operator, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final OperatorList item = operators.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.getName());
                Glide.with(RechargeProviderActivity.this)
                        .load(ApplicationConstant.INSTANCE.baseIconUrl + item.getImage())
                        .apply(RequestOptions.placeholderOf(R.drawable.defaultlogo))
                        .into((ImageView) holder.itemView.findViewById(R.id.opImg));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectOperator(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return operators.size();
            }
        });
    }

    private void setUi() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(from);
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

    /**
     * Puts the operator under the extras that RechargeScreen.getOpValuesFromIntent reads.
     */
    private void selectOperator(OperatorList item) {
        Intent intent = isCallBack ? new Intent() : new Intent(this, RechargeScreen.class);
        intent.putExtra("selected", item.getName());
        intent.putExtra("selectedId", Integer.parseInt(item.getOid()));
        intent.putExtra("StartWith", item.getStartWith());
        intent.putExtra("Min", item.getMin());
        intent.putExtra("Max", item.getMax());
        intent.putExtra("Length", item.getLength());
        intent.putExtra("lengthMax", item.getLengthMax());
        intent.putExtra("isAccountNumeric", item.isAccountNumeric());
        intent.putExtra("AccountName", item.getAccountName());
        intent.putExtra("AccountRemark", item.getAccountRemak());
        intent.putExtra("Icon", item.getImage());
        if (isCallBack) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            intent.putExtra("isPrepaid", false);
            intent.putExtra("from", from);
            intent.putExtra("fromId", fromId);
            startActivity(intent);
        }
    }
}
