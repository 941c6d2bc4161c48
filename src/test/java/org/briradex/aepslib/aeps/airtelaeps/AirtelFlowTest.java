/*
 * Walks the Airtel AEPS path for a mini statement: login OTP screen, BC fingerprint screen, then
 * the balance and statement screen. Each screen is built from the intent the previous one started.
 * Biometric capture is simulated by answering the RD service capture intent with a PID_DATA
 * result. The BC values must match a BC in the gateway's data, since the gateway answers 401 for a
 * wrong secret or salt key and refuses the OTP for another mobile.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;


import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class AirtelFlowTest {

    @Test
    public void otpThenBcScanThenMiniStatement() {
        Backend.start();
        AuthorizedSingleton s = AuthorizedSingleton.getInstance();
        s.setBcId("BC1001");
        s.setSecretkey("SK-7f3a91c2");
        s.setSaltkey("SALT-4d8e20b6");
        s.setPhoneBc("9123456780");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AirtelOtpscreenactivity.class)
                .putExtra("activityName", "MiniStatement").putExtra("verificationtoken", "");
        Activity otp = Robolectric.buildActivity(AirtelOtpscreenactivity.class, in).setup().get();
        // Pressing back on the OTP screen does not close it but opens a dialog, which the test
        // then dismisses.
        otp.onBackPressed();
        assertFalse(otp.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        // Records the outbox size before resending, so the new SMS is found at this index.
        int sent = Backend.SERVER.outbox().size();
        TextView resend = otp.findViewById(R.id.text_resned);
        resend.performClick();
        // Waits for the server's reply; the resend link stays disabled while its countdown shows.
        Backend.until(() -> !resend.isEnabled());
        assertTrue(Backend.SERVER.outbox().get(sent).startsWith("SMS to 9123456780"));
        assertTrue(resend.getText().toString().startsWith("RESEND IN"));
        ((EditText) otp.findViewById(R.id.otp_view)).setText(Backend.lastOtp());
        otp.findViewById(R.id.Next_btn).performClick();
        Backend.until(otp::isFinishing);
        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(AirtelScanverifyactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MiniStatement", next.getStringExtra("activityName"));
        // On a correct OTP the gateway swaps the login token for a fresh one, so a non-empty token
        // shows that verification passed.
        assertFalse(next.getStringExtra("verificationtoken").isEmpty());

        Activity scan = Robolectric.buildActivity(AirtelScanverifyactivity.class, next).setup().get();
        scan.findViewById(R.id.btn_scan_verify).performClick();
        Intent cap = shadowOf(scan).getNextStartedActivity();
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", cap.getAction());
        // The gateway only checks that piddata is not empty and then marks the BC authenticated,
        // which its later transactions require.
        shadowOf(scan).receiveResult(cap, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", "<PidData>1</PidData>"));
        Backend.until(scan::isFinishing);
        next = shadowOf(scan).getNextStartedActivity();
        assertEquals(Airtelbalanceinquiryactivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MiniStatement", next.getStringExtra("TransactionType"));

        Activity bal = Robolectric.buildActivity(Airtelbalanceinquiryactivity.class, next).setup().get();
        AutoCompleteTextView bank = bal.findViewById(R.id.auto_bank_name);
        // The bank list comes from a server reply, so the adapter may be unset until then.
        Backend.until(() -> bank.getAdapter() != null);
        assertEquals(5, bank.getAdapter().getCount());
        bank.requestFocus();
        bank.setText("icici");
        // Filtering runs asynchronously; 'icici' narrows the list to one bank regardless of case.
        Backend.until(() -> bank.getAdapter().getCount() == 1);
        bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("ICICI Bank", bank.getText().toString());
        ((EditText) bal.findViewById(R.id.edit_mobile_verify)).setText("9876543210");
        EditText aadhaar = bal.findViewById(R.id.edit_aadhar_verify);
        aadhaar.setText("234567890125");
        bal.findViewById(R.id.btn_scan_balance).performClick();
        assertEquals("Please enter valid Aadhar Number!", Backend.snack(bal));
        // The refused Aadhaar number starts no capture intent.
        assertNull(shadowOf(bal).peekNextStartedActivity());
        aadhaar.setText("234567890124");
        bal.findViewById(R.id.btn_scan_balance).performClick();
        cap = shadowOf(bal).getNextStartedActivity();
        shadowOf(bal).receiveResult(cap, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", "<PidData>2</PidData>"));
        Backend.until(bal::isFinishing);
        next = shadowOf(bal).getNextStartedActivity();
        assertEquals(AirtelMiniStatement.class.getName(), next.getComponent().getClassName());
        // The statement text as the gateway builds it is '[', then ',entry' for each entry, newest
        // first, then ',]'. Each entry is a date, CR or DR, and an amount.
        assertTrue(next.getStringExtra("ministatement").matches("\\[,(\\S+ (CR|DR) [\\d.]+,)+]"));
        assertTrue(next.getStringExtra("Balance").matches("\\d+\\.\\d\\d"));
    }
}
