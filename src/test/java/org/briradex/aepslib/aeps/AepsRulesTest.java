/*
 * Checks two input rules of the AEPS library and the name filter of a bank-list adapter. The
 * filter test also reads the shared AirtelCommonBankList singleton, because the adapter publishes
 * its filtered rows there as well as through its own count and items.
 */
package org.briradex.aepslib.aeps;

import static org.briradex.aepslib.aeps.AadhaarVerify.validateVerhoeff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.airtelaeps.BankListCommonAdaptorAirtel;
import org.briradex.aepslib.apiService.DataModel.AirtelAepsGetbanksModel.Datum;
import org.briradex.aepslib.other.AirtelCommonBankList;
import org.briradex.aepslib.other.util;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class AepsRulesTest {

    @Test
    public void aadhaarAndPanRules() {
        // 234567890124 passes the Verhoeff check, and changing its seventh digit from 8 to 3 makes
        // it fail.
        assertTrue(validateVerhoeff("234567890124"));
        assertFalse(validateVerhoeff("234567390124"));
        util u = new util();
        assertTrue(u.isValidPan("ABCDE1234F"));
        // Each bad value breaks one part of the pattern: four letters, five digits, a leading
        // digit, one letter too many, lowercase; the value doubles as the assertion message, so a
        // failure names it.
        for (String bad : new String[]{"ABCD1234F", "ABCDE12345", "1BCDE1234F", "ABCDE1234FG", "abcde1234f"}) {
            assertFalse(bad, u.isValidPan(bad));
        }
    }

    @Test
    public void bankFilterNarrowsSharesAndHidesDisabledNames() {
        Context c = RuntimeEnvironment.getApplication();
        // Gson's lenient parsing accepts the unquoted keys; enabled is the string "True" or
        // "False", and only the third row is disabled.
        ArrayList<Datum> rows = new Gson().fromJson("[{enabled:'True',bankname:'ICICI Bank'},{enabled:'True',bankname:"
                + "'State Bank of India'},{enabled:'False',bankname:'Punjab National Bank'}]", new TypeToken<ArrayList<Datum>>() {}.getType());
        BankListCommonAdaptorAirtel a = new BankListCommonAdaptorAirtel(c, rows);
        FrameLayout p = new FrameLayout(c);
        // A row view is made before filtering so that it can be passed back as convertView
        // afterwards.
        View row = a.getView(0, null, p);
        // The match ignores case, so "nAtIoNaL" keeps only the third bank, and the singleton's
        // temp list holds that same object.
        a.getFilter().filter("nAtIoNaL");
        Backend.until(() -> a.getCount() == 1);
        assertEquals(1, a.getCount());
        assertSame(rows.get(2), a.getItem(0));
        assertSame(rows.get(2), AirtelCommonBankList.getInstance().getTempList().get(0));
        // The disabled row is still listed, but its name shows as empty.
        assertEquals("", ((TextView) a.getView(0, row, p).findViewById(R.id.OOpName)).getText().toString());
        // A blank query restores the full list, the very ArrayList given to the adapter, in the
        // singleton as well.
        a.getFilter().filter(" ");
        Backend.until(() -> a.getCount() == 3);
        assertSame(rows, AirtelCommonBankList.getInstance().getTempList());
        assertEquals("ICICI Bank", ((TextView) a.getView(0, null, p).findViewById(R.id.OOpName)).getText().toString());
    }
}
