/*
 * Walks RechargeScreen's pickers for one prepaid recharge: the operator list, circle then plan,
 * special offer, the cash-back grid and the PDF plan link. After each step it checks the amount
 * and description the screen shows. amountDesc is the shared check, and the field s holds the
 * screen that each picker returns to.
 */
package com.melvevia.smartdigitalindianeww.Recharge;

import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.answer;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.main;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.msg;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.next;
import static com.melvevia.smartdigitalindianeww.Recharge.PrepaidRechargeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.Activities.NewBrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.smartdigitalindianeww.Activities.RechargeProviderActivity;
import com.melvevia.smartdigitalindianeww.Activities.SelectZoneOption;
import com.melvevia.smartdigitalindianeww.R;
import com.melvevia.smartdigitalindianeww.Util.ApplicationConstant;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class RechargePickersTest {
    RechargeScreen s;

    String amountDesc() {
        TextView d = s.findViewById(R.id.desc);
        // The description is added only while it is shown, so "25|2 GB data" means both are set
        // and a bare amount means desc is hidden.
        return ((TextView) s.findViewById(R.id.et_amount)).getText() + (d.isShown() ? "|" + d.getText() : "");
    }

    static int centre(BitmapDrawable d) {
        // Reads the middle pixel as an ARGB int; for a 100x100 bitmap that is pixel (50, 50).
        return d.getBitmap().getPixel(d.getBitmap().getWidth() / 2, d.getBitmap().getHeight() / 2);
    }

    @Test
    public void operatorCirclePlansOfferCashBackAndPdf() throws Exception {
        s = next(main(R.id.btn_prepaid), RechargeScreen.class);
        s.findViewById(R.id.tv_browse_plan).performClick();
        // Browsing plans before an operator is chosen only raises an alert.
        assertEquals("Please select Operator", msg());
        s.findViewById(R.id.operatorClickView).performClick();
        Activity p = next(s, RechargeProviderActivity.class);
        tap(p, 1);
        // The picker's row shows the icon uncropped: Robolectric's default graphics draw no circle crop.
        ImageView icon = ((RecyclerView) p.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.opImg);
        // The icon loads later, so the wait needs both a BitmapDrawable and the expected opaque
        // colour at its centre before the assertion reads it.
        Backend.until(() -> icon.getDrawable() instanceof BitmapDrawable && centre((BitmapDrawable) icon.getDrawable()) == 0xFF1E88E5);
        assertEquals(0xFF1E88E5, centre((BitmapDrawable) icon.getDrawable()));
        // The result is delivered by hand instead of through answer, because the icon row is
        // inspected while the picker is still available.
        shadowOf(s).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals("Jio", ((TextView) s.findViewById(R.id.tv_operator)).getText().toString());

        s.findViewById(R.id.tv_browse_plan).performClick();
        // Plan browsing opens the circle picker first and then the plan list; row 0 chooses the
        // circle and row 1 the 25 plan.
        answer(s, SelectZoneOption.class, 0);
        answer(s, BrowsePlanScreen.class, 1);
        assertEquals("25|2 GB data", amountDesc());

        s.findViewById(R.id.tv_roffer_plan).performClick();
        // Offers need both a number and an operator, and only the operator is set at this point.
        assertEquals("Please enter Number and select Operator both", msg());
        ((TextView) s.findViewById(R.id.et_number)).setText("7021000000");
        s.findViewById(R.id.tv_roffer_plan).performClick();
        answer(s, BrowsePlanScreen.class, 0);
        assertEquals("149|Special offer: 1 GB/day, unlimited calls", amountDesc());

        s.findViewById(R.id.cashBackTv).performClick();
        // The cash-back dialog is recognised by its closeBtn; its grid rows are awaited before row
        // 0 is tapped, and that tap also closes the dialog.
        Backend.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.recyclerView);
        Backend.until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        assertFalse(d.isShowing());
        assertEquals("239|You are eligible for 1.5 % Cash Back", amountDesc());

        s.findViewById(R.id.tv_pdf_plan).performClick();
        Intent pdf = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The link is built on ApplicationConstant's baseUrl, and the next lines fetch it with
        // URL.openStream, so this step needs that address to answer.
        assertEquals(ApplicationConstant.INSTANCE.baseUrl + "Image/planDoc/2.pdf", pdf.getDataString());
        // try-with-resources closes both the stream and the PDDocument; the stripped text must
        // match exactly, one line per plan, grouped under each circle.
        try (InputStream in = new URL(pdf.getDataString()).openStream(); PDDocument doc = Loader.loadPDF(in.readAllBytes())) {
            assertEquals("Jio plans\nDelhi NCR\nRs. 239, 28 days: 1.5 GB/day, unlimited calls\nRs. 25, Existing pack: 2 GB data\n"
                    + "Mumbai\nRs. 299, 28 days: 2 GB/day, unlimited calls\nRs. 61, Existing pack: 6 GB data\n", new PDFTextStripper().getText(doc));
        }
    }
}
