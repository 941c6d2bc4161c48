/*
 * Checks how the cash-deposit receipt maps status codes to text, and then how it prints, shares
 * and closes. Two Robolectric shadows make printing testable. Printer captures the
 * PrintDocumentAdapter that the receipt hands to PrintManager, and PdfWriter stubs PdfDocument's
 * native calls so that writing can run. The test then calls the captured adapter's onLayout and
 * onWrite itself, in the order the print system uses.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.PrintAepsFlowReceiptAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DepositReceiptTest.Printer.class, DepositReceiptTest.PdfWriter.class})
public class DepositReceiptTest {

    // Keeps the last adapter passed to print in a static field and returns null, so the receipt
    // gets no PrintJob back.
    @Implements(PrintManager.class)
    public static class Printer {
        static PrintDocumentAdapter job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = adapter;
            return null;
        }
    }

    /** Stands in for the device's native PDF writer, which Robolectric does not have. */
    @Implements(PdfDocument.class)
    public static class PdfWriter {
        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long d, int w, int h, int l, int t, int r, int b) {
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long d) {
        }

        @Implementation
        protected void nativeWriteTo(long d, OutputStream out, byte[] chunk) throws Exception {
            // Writes only a PDF header, which is all the test later checks in the output file.
            out.write("%PDF-1.4".getBytes());
        }

        @Implementation
        protected void nativeClose(long d) {
        }
    }

    // Builds the receipt from just the two status codes plus the same TransactionType value the
    // deposit flow sends.
    static IciciCashDepostieRecepit open(String status, String bank) {
        return Robolectric.buildActivity(IciciCashDepostieRecepit.class, new Intent().putExtra("StatusCode", status)
                .putExtra("BankStatusCode", bank).putExtra("TransactionType", "IciciCashDepositActivity")).setup().get();
    }

    static String status(IciciCashDepostieRecepit r) {
        return ((TextView) r.findViewById(R.id.tv_transactionStatus)).getText().toString();
    }

    @Test
    public void receiptShowsStatusPrintsSharesAndCloses() throws Exception {
        // The pairs seen here: "000" with bank "10001" and "001" with bank "10000" both show
        // Failed, and "999" with "10000" shows Pending.
        assertEquals("Cash Deposit Failed", status(open("000", "10001")));
        assertEquals("Cash Deposit Failed", status(open("001", "10000")));
        IciciCashDepostieRecepit r = open("999", "10000");
        assertEquals("Cash Deposit Pending", status(r));

        r.findViewById(R.id.iv_printer).performClick();
        assertTrue(Printer.job instanceof PrintAepsFlowReceiptAdapter);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Lays out for A4 at 300 by 300 dpi with no margins, and the receipt must fit on one page.
        Printer.job.onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build(),
                new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                        info[0] = i;
                    }
                }, null);
        assertEquals(1, info[0].getPageCount());
        File pdf = File.createTempFile("receipt", ".pdf");
        boolean[] written = {false};
        // Asks for all pages; the flag is set only when onWriteFinished runs, not on failure or
        // cancel.
        Printer.job.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_WRITE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = true;
                    }
                });
        assertTrue(written[0]);
        // PdfWriter writes only the header, so this shows the adapter wrote through PdfDocument
        // into the given file descriptor.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));

        // The permissions are granted up front so a permission request does not stop the share
        // click.
        shadowOf(r.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        r.findViewById(R.id.share).performClick();
        Intent c = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent share = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // A PNG file starts with byte 0x89 followed by "PNG", so bytes 1 to 3 are compared.
        byte[] png = new byte[4];
        r.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)).read(png);
        assertEquals("PNG", new String(png, 1, 3));

        r.findViewById(R.id.cross).performClick();
        // Closing the receipt starts the deposit screen again and finishes the receipt.
        assertEquals(IciciCashDepositActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }
}
