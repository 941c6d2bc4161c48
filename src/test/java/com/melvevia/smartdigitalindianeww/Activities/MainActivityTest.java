/*
 * Checks that starting MainActivity fills the cached number-series list and that the prepaid and
 * DTH buttons open their screens with the expected extras. Backend.start runs before setupActivity
 * because the activity's startup work fills the list that the test then waits on. Each started
 * Intent is read from Robolectric's shadow queue and is never launched.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Recharge.RechargeScreen;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCachesNumberListAndOpensPrepaidAndDth() {
        Backend.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The list is filled after setup returns, so the contains check runs only after
        // Backend.until has been given the non-empty condition.
        Backend.until(() -> !UtilMethods.INSTANCE.getNumberList(activity).isEmpty());
        assertTrue(UtilMethods.INSTANCE.getNumberList(activity).contains("numseries"));

        activity.findViewById(R.id.btn_prepaid).performClick();
        // getNextStartedActivity removes the Intent from the shadow's queue, so the DTH click
        // below reads its own Intent and not this one.
        Intent prepaid = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeScreen.class.getName(), prepaid.getComponent().getClassName());
        assertTrue(prepaid.getBooleanExtra("isPrepaid", false));
        assertEquals("Prepaid", prepaid.getStringExtra("from"));
        // fromId tells the flows apart: 1 here for prepaid and 2 below for DTH; the default 0
        // would mean the extra was missing.
        assertEquals(1, prepaid.getIntExtra("fromId", 0));

        activity.findViewById(R.id.btn_dth).performClick();
        Intent dth = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeProviderActivity.class.getName(), dth.getComponent().getClassName());
        assertEquals("DTH", dth.getStringExtra("from"));
        assertEquals(2, dth.getIntExtra("fromId", 0));
        assertFalse(dth.getBooleanExtra("isCallBack", true));
    }
}
