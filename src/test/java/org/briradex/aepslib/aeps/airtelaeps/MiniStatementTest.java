/*
 * Builds the mini statement screen from intent extras alone, first with two statement entries and
 * then with none, and checks the share and close actions.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.briradex.aepslib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiniStatementTest {

    @Test
    public void rowsOrNoneShareAndClose() {
        Activity a = Robolectric.buildActivity(AirtelMiniStatement.class, new Intent()
                .putExtra("ministatement", "[,16/12/2026 CR 500.00,15/12/2026 DR 100.00,]")).setup().get();
        RecyclerView rows = a.findViewById(R.id.rcministatement);
        // The two entries in the '[,entry,entry,]' text become two rows, kept in the given order.
        assertEquals(2, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.txt_date)).getText().toString().contains("DR"));
        assertEquals(View.GONE, a.findViewById(R.id.linear_no_transaction).getVisibility());

        a = Robolectric.buildActivity(AirtelMiniStatement.class, new Intent().putExtra("ministatement", "[]")
                .putExtra("TransactionType", "BalanceEnquiry").putExtra("edit_mobile_verify", "9876543210")).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_no_transaction).getVisibility());
        // Storage permissions are granted first so that the share action gets as far as starting
        // an intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share sends the statement as an image stream, wrapped in a chooser.
        assertEquals("image/*", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

        a.findViewById(R.id.cross).performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        // Closing returns to the balance enquiry screen with the transaction type and mobile
        // number it was given, and finishes the statement screen.
        assertEquals(Airtelbalanceinquiryactivity.class.getName(), back.getComponent().getClassName());
        assertEquals("BalanceEnquiry", back.getStringExtra("TransactionType"));
        assertEquals("9876543210", back.getStringExtra("edit_mobile_verify"));
        assertTrue(a.isFinishing());
    }
}
