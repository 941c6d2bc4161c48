package org.briradex.aepslib.aeps.airtelaeps;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsGetbanksModel;
import org.briradex.aepslib.other.AirtelCommonBankList;

/**
 * Dropdown adapter for Airtel banks with a name filter. Every filter result is also handed to
 * AirtelCommonBankList, so that copy always matches the rows on screen.
 */
public class BankListCommonAdaptorAirtel extends ArrayAdapter<AirtelAepsGetbanksModel.Datum> {

    /**
     * bankList keeps the full list from the constructor and is what filtering searches. shownList
     * is the list on screen and is replaced on each filter. Both start as the same list object.
     */
    private ArrayList<AirtelAepsGetbanksModel.Datum> bankList, shownList ;
    private Context context ;

    public BankListCommonAdaptorAirtel(Context context, ArrayList<AirtelAepsGetbanksModel.Datum> bank) {
        super(context, 0, bank);
        this.context = context ;
        this.bankList = bank;
        shownList = bank ;
    }


    @Override
    public int getCount() {
        // Counts shownList rather than the superclass list, so the row count follows the latest
        // filter result.
        return shownList.size();
    }

    @Override
    public AirtelAepsGetbanksModel.Datum getItem(int position) {
        // Reads shownList, like getCount, so a tapped row gives the bank shown in it.
        return shownList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bank_list, parent, false);
        }

        // Positions index into shownList, matching getCount.
        AirtelAepsGetbanksModel.Datum bank = shownList.get(position);

        TextView bankname = convertView.findViewById(R.id.OOpName);
        ImageView bankLogo = convertView.findViewById(R.id.OOpIcon);


        bankLogo.setVisibility(View.GONE);
        // The name is set only when the flag is exactly "True", compared case-sensitively;
        // otherwise a recycled row is cleared.
        if (bank.getEnabled().equals("True")) {
            bankname.setText(bank.getBankname());

        } else {
            bankname.setText("");
        }


        return convertView;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                ArrayList<AirtelAepsGetbanksModel.Datum> filterList = new ArrayList<AirtelAepsGetbanksModel.Datum>();
                // A null or blank query brings back the full list. Only this branch leaves
                // results.count unset.
                if (charSequence == null || charSequence.toString().trim().length()== 0) {
                    results.values = bankList;
                } else {
                    // Both sides are lowercased, so this is a case-insensitive substring match.
                    // For example, "abc" matches "ABC Bank".
                    charSequence = charSequence.toString().toLowerCase();
                        for (AirtelAepsGetbanksModel.Datum bank : bankList) {

                            if (bank.getBankname().toLowerCase().contains(charSequence)) {
                                filterList.add(bank) ;
                                Log.w("charSeq",  charSequence.toString());

                            }

                    }

                    results.count = filterList.size() ;
                    results.values = filterList ;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null ) {
                    // The list is replaced and shared before the refresh, so both holders see the
                    // same rows.
                    shownList = (ArrayList<AirtelAepsGetbanksModel.Datum>) filterResults.values;
                    AirtelCommonBankList.getInstance().setTempList(shownList);
                    notifyDataSetChanged();

                }
            }
        };
    }

}
