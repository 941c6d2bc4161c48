/*
 * Drives the DTH flow from MainActivity's DTH button to the provider list, then into
 * RechargeScreen in non-prepaid mode. There it checks the subscriber-ID length, the customer-info
 * and plan pickers and the heavy-refresh request. It reuses PrepaidRechargeTest's static helpers,
 * so each picker step is a start, answer and result round trip back into RechargeScreen.
 */
package com.melvevia.smartdigitalindianeww.Recharge;

import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.answer;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.main;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.msg;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.next;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.melvevia.smartdigitalindianeww.Activities.DthCustomerInfo.ui.DthConsumerInfoScreen;
import com.melvevia.smartdigitalindianeww.Activities.DthPlan.UI.DthPlanInfoActivity;
import com.melvevia.smartdigitalindianeww.Activities.RechargeProviderActivity;
import com.melvevia.smartdigitalindianeww.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DthTest {

    @Test
    public void dthInfoPlansAndHeavyRefresh() {
        Activity p = next(main(R.id.btn_dth), RechargeProviderActivity.class);
        tap(p, 0);
        RechargeScreen s = next(p, RechargeScreen.class);
        // The default is true, so this fails both when isPrepaid is true and when the extra is
        // absent.
        assertFalse(s.getIntent().getBooleanExtra("isPrepaid", true));
        TextView amount = s.findViewById(R.id.et_amount);
        assertEquals("Tata Play", ((TextView) s.findViewById(R.id.tv_operator)).getText().toString());
        TextView number = s.findViewById(R.id.et_number);
        // Nine digits is one short of the 10-to-11 range, so heavy refresh stops at the error text
        // and sends nothing.
        number.setText("123456789");
        s.findViewById(R.id.heavyRefresh).performClick();
        assertEquals("Subscriber ID should be length of 10 to 11", ((TextView) s.findViewById(R.id.MobileNoError)).getText().toString());
        number.setText("1234567890");

        s.findViewById(R.id.tv_roffer_plan).performClick();
        // A negative row makes answer press the info screen's bt_recharge button instead of
        // tapping a list row; the result it returns sets the amount to 350.
        answer(s, DthConsumerInfoScreen.class, -1);
        assertEquals("350", amount.getText().toString());
        s.findViewById(R.id.tv_browse_plan).performClick();
        answer(s, DthPlanInfoActivity.class, 1);
        assertEquals("420", amount.getText().toString());
        // The request goes out only now that the ID has 10 digits; the message echoes the
        // operator, the subscriber ID and the customer name.
        s.findViewById(R.id.heavyRefresh).performClick();
        assertEquals("Heavy refresh sent to Tata Play Subscriber ID 1234567890 (Ravi Kumar). Keep the set-top box on for 30 minutes.", msg());
    }
}
