/*
 * Runs the eKYC screens under Robolectric against the local server from Backend. It types into the
 * Aadhaar/PAN input screen and checks the live formatting and the Aadhaar check. It then follows
 * the started intent to the OTP screen and submits the OTP the server last sent by SMS. Each step
 * that calls the server waits in Backend.until, because replies are handled only when the main
 * looper is idled.
 */
package org.briradex.aepslib.aeps.Ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class EkycTest {

    /**
     * Appends one character at a time, so the field's text watchers see each keystroke as real
     * typing would, not one whole string.
     */
    static void type(EditText e, String s) {
        for (char c : s.toCharArray()) e.append("" + c);
    }

    @Test
    public void ekycFormatsChecksRequestsAndValidatesOtp() {
        Backend.start();
        AuthorizedSingleton s = AuthorizedSingleton.getInstance();
        s.setBcId("BC1001");
        s.setLatitude("18.52");
        s.setLongitude("73.85");
        AadhaarPanInput a = Robolectric.buildActivity(AadhaarPanInput.class).setup().get();
        EditText m = a.findViewById(R.id.EditText_Mobile_Number), u = a.findViewById(R.id.EditText_Aadhar_Number);
        EditText p = a.findViewById(R.id.EditText_Pan_Number);
        type(m, "9876543210");
        type(p, "ABCDE1234F");
        for (int i = 0; i < 6; i++) {
            m.getText().delete(m.length() - 1, m.length());
            p.getText().delete(p.length() - 1, p.length());
        }
        // Six single-character deletions leave the first four typed characters, '9876' and 'ABCD',
        // shown as '987 6' and 'ABC D'. The separators go away with the characters.
        assertEquals("987 6|ABC D", m.getText() + "|" + p.getText());
        type(m, "543210");
        type(p, "E1234F");
        type(u, "234567890125");
        ((CheckBox) a.findViewById(R.id.consentPermission)).setChecked(true);
        assertEquals("987 654 3210", m.getText().toString());
        assertEquals("2345 6789 0125", u.getText().toString());
        View go = a.findViewById(R.id.btn_scan_verify);
        assertTrue(go.isClickable());
        // This Aadhaar number differs from the accepted one below only in its last digit, yet it
        // is refused with a snackbar.
        go.performClick();
        assertEquals("Please enter valid Aadhar Number!", Backend.snack(a));

        u.setText("");
        type(u, "234567890124");
        go.performClick();
        // Waits for the server's reply, after which the screen starts the OTP screen and finishes.
        Backend.until(a::isFinishing);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(EnterekycOtpActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("PrimaryKeyId").matches("\\d+") && i.getStringExtra("Encodefptxnid").matches("\\d+"));
        // The extras carry the bare digits, without the display spaces.
        assertEquals("234567890124", i.getStringExtra("aadharnumber"));
        assertEquals("9876543210", i.getStringExtra("mobilenumber"));

        EnterekycOtpActivity o = Robolectric.buildActivity(EnterekycOtpActivity.class, i).setup().get();
        View submit = o.findViewById(R.id.btn_submit_otp);
        submit.performClick();
        assertEquals("Please Fill OTP First!", Backend.snack(o));
        ((EditText) o.findViewById(R.id.otp_view)).setText(Backend.lastOtp());
        // Backend.lastOtp takes the last six characters of the newest SMS in the server's outbox.
        submit.performClick();
        Backend.until(o::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(o).getResultCode());
    }
}
