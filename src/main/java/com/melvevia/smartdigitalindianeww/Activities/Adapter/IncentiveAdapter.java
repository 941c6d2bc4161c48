/*
 * Binds a list of IncentiveDetails to RecyclerView rows inflated from item_incentive, each showing
 * a denomination and its cash back, and passes a tapped row's incentive to the MyInterface given
 * at construction. The adapter keeps the caller's list reference rather than a copy, so
 * getItemCount and onBindViewHolder read whatever that list holds when RecyclerView asks.
 */
package com.melvevia.smartdigitalindianeww.Activities.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.Api.Object.IncentiveDetails;
import com.melvevia.smartdigitalindianeww.R;

import java.util.ArrayList;

/**
 * One grid cell per incentive: the denomination and its cash back. A tap hands the incentive to
 * MyInterface.
 */
public class IncentiveAdapter extends RecyclerView.Adapter<IncentiveAdapter.MyViewHolder> {

    /**
     * The caller's own list, not a copy; each position passed to onBindViewHolder indexes straight
     * into it.
     */
    private ArrayList<IncentiveDetails> list;
    private Activity activity;
    private MyInterface myInterface;

    public IncentiveAdapter(ArrayList<IncentiveDetails> list, Activity activity, MyInterface myInterface) {
        this.list = list;
        this.activity = activity;
        this.myInterface = myInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_incentive, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final IncentiveDetails item = list.get(position);
        String rupiya = activity.getString(R.string.rupiya);
        holder.denomination.setText(rupiya + " " + item.getDenomination());
        // amtType picks the unit: true puts the rupee string in front, false appends a percent
        // sign. With comm 2.5 and amtType false the text is "2.5 %"; with comm 10 and amtType true
        // it is the rupee string, a space and "10.0", because comm is a double.
        holder.comm.setText(item.isAmtType() ? rupiya + " " + item.getComm() : item.getComm() + " %");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is captured as final when the row is bound, so a recycled holder bound to
                // another position gets a new listener carrying that position's incentive.
                myInterface.myAction(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView denomination, comm;

        MyViewHolder(View view) {
            super(view);
            denomination = view.findViewById(R.id.denomination);
            comm = view.findViewById(R.id.comm);
        }
    }

    public interface MyInterface {
        void myAction(IncentiveDetails incentiveDetails);
    }
}
