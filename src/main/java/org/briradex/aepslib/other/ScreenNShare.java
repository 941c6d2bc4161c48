/*
 * sendImage draws the title bar and the scroll view's first child into one bitmap. It saves that
 * bitmap as a PNG through MediaStore, then opens a share chooser on the new image's content URI.
 * If the entry cannot be created or written, a toast is shown and the method returns before
 * sharing.
 */
package org.briradex.aepslib.other;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

/** Shares a receipt screen as one image: the title bar on top of the scroll view's whole content. */
public class ScreenNShare {

    public void sendImage(ScrollView scrollView, View titlebar, Context context) {
        // Only child 0 is drawn. A ScrollView holds a single direct child, and that child's height
        // spans the full scrollable content, not just the visible part.
        View content = scrollView.getChildAt(0);
        // Math.max(1, …) keeps createBitmap from getting a zero size. For example, if both widths
        // are still 0 before layout, the bitmap width becomes 1.
        int width = Math.max(1, Math.max(titlebar.getWidth(), content.getWidth()));
        int height = Math.max(1, titlebar.getHeight() + content.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the bitmap with white first, so transparent areas of the views come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        titlebar.draw(canvas);
        // Moves the origin down by the title bar's height, so the content is drawn below the bar
        // instead of over it.
        canvas.translate(0, titlebar.getHeight());
        content.draw(canvas);

        ContentValues values = new ContentValues();
        // The current time in milliseconds gives each saved image its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toast.makeText(context, "Could not save the receipt image", Toast.LENGTH_SHORT).show();
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(context, "Could not save the receipt image", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, "Share receipt");
        // NEW_TASK allows the chooser to start even when the context is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
