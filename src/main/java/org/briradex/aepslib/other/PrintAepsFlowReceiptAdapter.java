/*
 * The print framework first calls onLayout, which stores the chosen attributes and reports one
 * page. It then calls onWrite, which builds a PrintedPdfDocument from those stored attributes and
 * draws the text from the top down. The attributes field is the only state shared between the two
 * calls, so onWrite relies on onLayout having run first. The page count is fixed at one, so every
 * line is drawn on that single page.
 */
package org.briradex.aepslib.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.briradex.aepslib.apiService.Body.PrintDataModel;

/** Prints a receipt as one PDF page: the status, the bank, then one "label: value" line per row. */
public class PrintAepsFlowReceiptAdapter extends PrintDocumentAdapter {
    private final Context context;
    private final ArrayList<PrintDataModel> rows;
    private final String status;
    private final String bank;
    private PrintAttributes attributes;

    public PrintAepsFlowReceiptAdapter(Context context, ArrayList<PrintDataModel> rows, String status, String bank) {
        this.context = context;
        this.rows = rows;
        this.status = status;
        this.bank = bank;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // On cancel, this reports the cancellation and returns without touching attributes, so
        // attributes from any earlier layout stay in place.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        attributes = newAttributes;
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("receipt.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build();
        // The second argument tells the framework whether the layout changed. Passing false when
        // the old and new attributes are equal lets it reuse the output it already has.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
            return;
        }
        // Uses the attributes saved in onLayout for page size and margins. getPageContentRect then
        // gives the page area inside those margins.
        PrintedPdfDocument pdf = new PrintedPdfDocument(context, attributes);
        try {
            // Page index 0 is the only page created, matching the count of one reported in
            // onLayout.
            PdfDocument.Page page = pdf.startPage(0);
            Canvas canvas = page.getCanvas();
            Rect area = pdf.getPageContentRect();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            // x and y are the pen position for drawText, and y is a text baseline. Text starts 24
            // units in from the content's left edge, and the first baseline sits 36 units below
            // its top.
            int x = area.left + 24;
            int y = area.top + 36;

            paint.setTextSize(18);
            paint.setFakeBoldText(true);
            canvas.drawText(status, x, y, paint);
            // Baselines advance as follows: status at top+36, bank at top+60, the first row at
            // top+88, and each later row 18 lower.
            y += 24;
            paint.setTextSize(14);
            canvas.drawText(bank, x, y, paint);
            y += 28;
            paint.setFakeBoldText(false);
            paint.setTextSize(11);
            // Rows are drawn in list order, one drawText call each, so no line is wrapped. The row
            // at index n sits at top+88+18n; for example, index 10 is at top+268.
            for (PrintDataModel row : rows) {
                canvas.drawText(row.getLabel() + ": " + row.getValue(), x, y, paint);
                y += 18;
            }
            pdf.finishPage(page);

            // Writes the finished PDF into the file descriptor the framework supplied.
            pdf.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            // Reports ALL_PAGES, which covers the single page whatever range was requested.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // Only an IOException is turned into a failure report, with the exception's toString
            // as the message.
            callback.onWriteFailed(e.toString());
        } finally {
            // Closing in finally releases the document on success and failure alike.
            pdf.close();
        }
    }
}
