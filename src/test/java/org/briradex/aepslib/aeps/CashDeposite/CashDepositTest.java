/*
 * Runs one cash deposit from the amount screen through the OTP screen to the receipt. The
 * authorised singleton gets the BC id and the 100-to-10000 amount limits before the first activity
 * is built, because the deposit screen checks amounts against them. Each step takes the Intent the
 * previous screen started and builds the next activity from it.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class CashDepositTest {

    @Test
    public void depositGoesThroughOtpToReceipt() {
        Backend.start();
        AuthorizedSingleton s = AuthorizedSingleton.getInstance();
        s.setBcId("BC1001");
        s.setMinAmount("100");
        s.setMaxAmount("10000");
        IciciCashDepositActivity a = Robolectric.buildActivity(IciciCashDepositActivity.class,
                new Intent().putExtra("TransactionType", "IciciCashDepositActivity").putExtra("customerName", "Ravi")).setup().get();
        EditText amt = a.findViewById(R.id.ammount_edit);
        a.findViewById(R.id.btn_one).performClick();
        a.findViewById(R.id.btn_two).performClick();
        // After both quick-amount buttons are pressed, the field holds 1500.
        assertEquals("1500", amt.getText().toString());
        ((EditText) a.findViewById(R.id.edit_mobile)).setText("9876543210");
        ((EditText) a.findViewById(R.id.account_edit)).setText("50100234567891");
        amt.setText("20000");
        View go = a.findViewById(R.id.btn_scan_cashdeposite);
        go.performClick();
        // 20000 is over the 10000 maximum set above, so the screen stays open and the snackbar
        // quotes the limit with the rupee sign.
        assertEquals("Amount should be less than \u20b910000!", Backend.snack(a));

        amt.setText("1500");
        go.performClick();
        // A valid deposit finishes this screen, and the OTP Intent is read only after that.
        Backend.until(a::isFinishing);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(IciciCashDepositeOtpActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1500", i.getStringExtra("Amount"));
        assertEquals("50100234567891", i.getStringExtra("Account_no"));
        // The beneficiary name is not the customerName extra given to the deposit screen.
        assertEquals("Ravi Kumar", i.getStringExtra("beneficiaryname"));

        IciciCashDepositeOtpActivity o = Robolectric.buildActivity(IciciCashDepositeOtpActivity.class, i).setup().get();
        ((EditText) o.findViewById(R.id.otp_view)).setText(Backend.lastOtp());
        o.findViewById(R.id.btn_submit_otp).performClick();
        Backend.until(o::isFinishing);
        IciciCashDepostieRecepit r = Robolectric.buildActivity(IciciCashDepostieRecepit.class,
                shadowOf(o).getNextStartedActivity()).setup().get();
        assertEquals("Cash Deposit Success", ((TextView) r.findViewById(R.id.tv_transactionStatus)).getText().toString());
        // The RRN on the receipt must equal the bankrrn extra carried on the OTP screen's Intent.
        assertEquals(i.getStringExtra("bankrrn"), ((TextView) r.findViewById(R.id.RRNTextView)).getText().toString());
    }
}
