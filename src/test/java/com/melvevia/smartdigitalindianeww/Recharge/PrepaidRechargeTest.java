/*
 * Tests the prepaid recharge screen and provides the static helpers that the other recharge tests
 * import. The helpers chain like this: main opens MainActivity and clicks a button, next builds
 * the screen the last click started, answer runs a picker and feeds its result back, and msg reads
 * the newest alert. The instance field s is the RechargeScreen under test, and t, form and confirm
 * all act on it, so every test must assign s before calling them.
 */
package com.melvevia.smartdigitalindianeww.Recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.Activities.MainActivity;
import com.melvevia.smartdigitalindianeww.Activities.RechargeHistory;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.UtilMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class PrepaidRechargeTest {
    RechargeScreen s;

    /**
     * It waits for the cached number list before clicking, because operator lookup by number
     * prefix reads that cache, as fetchOperatorReadsCachedSeries shows.
     */
    static MainActivity main(int button) {
        Backend.start();
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        Backend.until(() -> !UtilMethods.INSTANCE.getNumberList(m).isEmpty());
        m.findViewById(button).performClick();
        return m;
    }

    static <T extends Activity> T next(Activity from, Class<T> c) {
        // peekNextStartedActivity leaves the Intent queued so the wait does not use it up;
        // getNextStartedActivity then takes it, and the class check fails fast if a different
        // screen was opened.
        Backend.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The activity is built from the captured Intent, so it receives exactly the extras the
        // app sent.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void tap(Activity a, int row) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Rows appear once the adapter is filled, so the wait keeps getChildAt in range;
        // getChildAt counts laid-out child views, not adapter positions.
        Backend.until(() -> rv.getChildCount() > row);
        rv.getChildAt(row).performClick();
    }

    static void answer(Activity s, Class<? extends Activity> c, int row) {
        Activity a = next(s, c);
        // A negative row presses the picker's bt_recharge button, and any other value taps that
        // row; either way the picker must finish, which the next assertion enforces.
        if (row < 0) a.findViewById(R.id.bt_recharge).performClick(); else tap(a, row);
        assertTrue(a.isFinishing());
        // Replays the picker's result code and data into s as an activity result, using the
        // picker's own Intent as the request.
        shadowOf(s).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    static String msg() {
        // Another kind of dialog can be the latest one first, so it waits until an AlertDialog is
        // on top before reading its message view.
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    TextView t(int id) {
        return s.findViewById(id);
    }

    String form() {
        // Joins number, amount and operator with "|", so a fully cleared form reads "||".
        return t(R.id.et_number).getText() + "|" + t(R.id.et_amount).getText() + "|" + t(R.id.tv_operator).getText();
    }

    AlertDialog confirm(String number, String amount) {
        // The number is typed in two steps, first the 4-digit prefix that selects the operator,
        // then the rest; for example, "9810012345" becomes "9810" and then "012345" is appended.
        t(R.id.et_number).setText(number.substring(0, 4));
        t(R.id.et_number).append(number.substring(4));
        t(R.id.et_amount).setText(amount);
        s.findViewById(R.id.bt_recharge).performClick();
        // The cast assumes the confirmation is the newest dialog; a ClassCastException means some
        // other dialog opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fetchOperatorReadsCachedSeries() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // With nothing cached, the lookup returns an empty string.
        assertEquals("", UtilMethods.INSTANCE.fetchOperator(a, "9810012345"));
        UtilMethods.INSTANCE.setNumberList(a, "{'data':{'numseries':[{'series':'9810','oid':'1','circlecode':1}]}}");
        // Series 9810 matches the number's prefix and gives oid and circlecode joined as "1,1";
        // the 9811 number below matches no series and returns empty again.
        assertEquals("1,1", UtilMethods.INSTANCE.fetchOperator(a, "9810012345"));
        assertEquals("", UtilMethods.INSTANCE.fetchOperator(a, "9811012345"));
    }

    @Test
    public void prepaidRechargeWithPinClearsFormAndShowsInRecent() {
        s = next(main(R.id.btn_prepaid), RechargeScreen.class);
        t(R.id.et_number).setText("9810");
        assertEquals("Airtel", t(R.id.tv_operator).getText().toString());
        // With the PIN step on, the first positive click leaves the dialog showing, and the second
        // one, after "1234" is typed into its custom view, sends the recharge.
        UtilMethods.INSTANCE.setDoubleFactorPref(s, true);
        AlertDialog d = confirm("9810012345", "199");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
        ((TextView) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0)).setText("1234");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(msg().startsWith("Recharge successful: Airtel 9810012345, Rs. 199"));
        // A successful recharge clears number, amount and operator.
        assertEquals("||", form());

        // A fresh screen built with the same Intent lists the recharge just made as the first
        // recent entry.
        s = Robolectric.buildActivity(RechargeScreen.class, s.getIntent()).setup().get();
        tap(s, 0);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_recentRechargeLayout).getVisibility());
        assertEquals("9810012345", ((TextView) ((RecyclerView) s.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.number)).getText());
        s.findViewById(R.id.viewMore).performClick();
        RecyclerView history = next(s, RechargeHistory.class).findViewById(R.id.recyclerView);
        Backend.until(() -> history.getChildCount() > 0);
        assertEquals("9810012345", ((TextView) history.getChildAt(0).findViewById(R.id.number)).getText());
    }

    @Test
    public void rulesPendingAndFailedRecharge() {
        s = next(main(R.id.btn_prepaid), RechargeScreen.class);
        // No series matches 9999, so no operator is set and that is the first error reported.
        t(R.id.et_number).setText("9999999999");
        s.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Please Select the Operator.", msg());
        t(R.id.et_number).setText("9810");
        // Five digits select an operator, so this time the length check is the one that fails.
        t(R.id.et_number).append("0");
        s.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Mobile Number should be length of 10", t(R.id.MobileNoError).getText().toString());
        t(R.id.et_number).append("12345");
        s.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Amount can't be empty", t(R.id.Amounterror).getText().toString());
        // Amount errors update as the text changes, with no click: 5 is below the 10.0 minimum and
        // 6000 is above the 5000.0 maximum.
        t(R.id.et_amount).setText("5");
        assertEquals("Amount can't be less then 10.0", t(R.id.Amounterror).getText().toString());
        t(R.id.et_amount).setText("6000");
        assertEquals("Amount can't be more then 5000.0", t(R.id.Amounterror).getText().toString());

        // This number with amount 107 comes back pending, and a pending result also clears the
        // form.
        confirm("9415012345", "107").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(msg().startsWith("Recharge pending with the operator: BSNL"));
        assertEquals("||", form());

        // A failed recharge keeps the form as entered and leaves the button enabled for a retry.
        confirm("9820012345", "99999").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Insufficient balance", msg());
        assertEquals("9820012345|99999|Vi", form());
        assertTrue(s.findViewById(R.id.bt_recharge).isEnabled());
    }
}
