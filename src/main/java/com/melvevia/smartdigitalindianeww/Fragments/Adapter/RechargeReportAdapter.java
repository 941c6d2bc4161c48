/*
 * Binds a list of RechargeStatus rows to item_recharge_report views in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its five TextViews once.
 * onBindViewHolder then fills them from the item at that position, so rebinding a recycled row
 * only sets text and colour. The list is held by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.melvevia.smartdigitalindianeww.Fragments.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.Api.Object.RechargeStatus;
import com.melvevia.smartdigitalindianeww.R;

import java.util.ArrayList;

/**
 * One row per recharge: number, operator, date, amount and a status coloured by its outcome.
 */
public class RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {

    private ArrayList<RechargeStatus> list;
    private Activity activity;

    public RechargeReportAdapter(ArrayList<RechargeStatus> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_recharge_report, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RechargeStatus item = list.get(position);
        holder.number.setText(item.getAccount());
        holder.operator.setText(item.getOperator());
        holder.date.setText(item.getEntryDate());
        // The amount is prefixed with the R.string.rupiya text and a space. For example, an amount
        // of "100" shows as that text followed by " 100".
        holder.amount.setText(activity.getString(R.string.rupiya) + " " + item.getAmount());
        holder.status.setText(item.getStatus());
        // SUCCESS green, PENDING amber, anything else (FAILED) red.
        int colour = "SUCCESS".equalsIgnoreCase(item.getStatus()) ? R.color.recharge_success
                : "PENDING".equalsIgnoreCase(item.getStatus()) ? R.color.recharge_pending : R.color.recharge_failed;
        // The colour is set on every bind, not only for failures, because a recycled view keeps
        // the colour of its previous row. A null status matches neither test and shows in the
        // failed colour.
        holder.status.setTextColor(activity.getResources().getColor(colour));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number, operator, date, amount, status;

        MyViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            operator = view.findViewById(R.id.operator);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);
            status = view.findViewById(R.id.status);
        }
    }
}
