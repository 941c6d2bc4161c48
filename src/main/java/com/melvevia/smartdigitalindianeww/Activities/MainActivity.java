/*
 * Sets the layout, routes both buttons to one onClick, and asks UtilMethods.NumberList for the
 * number list with no callback.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Recharge.RechargeScreen;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

/**
 * The app's start: loads the number list that the recharge screens read from the cache, and opens
 * the prepaid or DTH recharge.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_prepaid).setOnClickListener(this);
        findViewById(R.id.btn_dth).setOnClickListener(this);
        UtilMethods.INSTANCE.NumberList(this, null);
    }

    @Override
    public void onClick(View view) {
        // Any view other than btn_prepaid takes the DTH path, so a further button registered with
        // this listener would go there too. Prepaid goes straight to RechargeScreen with fromId 1;
        // DTH first lists operators with fromId 2, which RechargeProviderActivity matches against
        // opType, and isCallBack false makes it open RechargeScreen next.
        if (view.getId() == R.id.btn_prepaid) {
            startActivity(new Intent(this, RechargeScreen.class).putExtra("isPrepaid", true)
                    .putExtra("from", "Prepaid").putExtra("fromId", 1));
        } else {
            startActivity(new Intent(this, RechargeProviderActivity.class).putExtra("from", "DTH")
                    .putExtra("fromId", 2).putExtra("isCallBack", false));
        }
    }
}
