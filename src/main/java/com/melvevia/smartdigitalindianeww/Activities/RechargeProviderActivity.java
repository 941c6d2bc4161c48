/*
 * Reads from, fromId and isCallBack from the intent, keeps the cached operators whose opType
 * matches fromId, and shows one row per operator with its name and icon. A tap packs the
 * operator's fields into an intent that either goes back as this screen's result or starts
 * RechargeScreen, depending on isCallBack.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
public class RechargeProviderActivity extends ListScreen<OperatorList> {

    /**
     * Used as the toolbar title and passed on to RechargeScreen unchanged.
     */
    private String from;
    private int fromId;
    private boolean isCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        // 0 when the extra is absent; MainActivity sends 2 for DTH.
        fromId = getIntent().getIntExtra("fromId", 0);
        isCallBack = getIntent().getBooleanExtra("isCallBack", false);
        setUi(from);

        ArrayList<OperatorList> operators = new ArrayList<>();
        // Gson returns null for a null or empty string, so with nothing cached the screen shows no
        // operators.
        NumberListResponse saveResponse = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(this), NumberListResponse.class);
        if (saveResponse != null) {
            for (OperatorList item : saveResponse.getData().getOperators()) {
                // With fromId 2, only operators whose opType is 2 are kept, in the order the cache
                // lists them.
                if (item.getOpType() == fromId)
                    operators.add(item);
            }
        }
        show(R.layout.item_operator, operators);
    }

    @Override
    protected void bind(View row, OperatorList item) {
        ((TextView) row.findViewById(R.id.name)).setText(item.getName());
        // The icon address is ApplicationConstant's baseIconUrl joined directly to the operator's
        // image name, with no separator added here.
        Glide.with(this)
                .load(ApplicationConstant.INSTANCE.baseIconUrl + item.getImage())
                .apply(RequestOptions.placeholderOf(R.drawable.defaultlogo))
                .into((ImageView) row.findViewById(R.id.opImg));
    }

    /**
     * Puts the operator under the extras that RechargeScreen.getOpValuesFromIntent reads.
     */
    @Override
    protected void onPick(OperatorList item) {
        // With isCallBack the intent is a bare result; otherwise it targets RechargeScreen. Both
        // carry the same operator extras.
        Intent intent = isCallBack ? new Intent() : new Intent(this, RechargeScreen.class);
        intent.putExtra("selected", item.getName());
        // oid arrives as a string but is sent as an int; Integer.parseInt throws
        // NumberFormatException unless it is a decimal integer such as "12".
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
        // The callback path closes this screen with RESULT_OK. The other path leaves it on the
        // back stack under RechargeScreen and adds isPrepaid false, from and fromId so
        // RechargeScreen gets the service.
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
