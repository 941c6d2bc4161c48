/*
 * Provides UI helpers for the AEPS screens: coloured snackbars, a leave prompt, keyboard hiding, a
 * blocking progress dialog, a PAN format check and a fingerprint capture round trip. The capture
 * takes two calls. captureFinger starts the RD capture activity with RD_SERVICE_CODE, and the
 * caller's onActivityResult hands the returned Intent to pidData, which extracts the PID string.
 * The class keeps no state of its own, and every method works on the Activity or View passed in.
 */
package org.briradex.aepslib.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import org.briradex.aepslib.R;

public class util {
    /**
     * Request code that captureFinger passes to startActivityForResult; the caller's
     * onActivityResult compares requestCode with it before passing the Intent to pidData.
     */
    public static final int RD_SERVICE_CODE = 1;
    /**
     * Capture options sent in the PID_OPTIONS extra: fCount 1 asks for a single capture and
     * timeout is 10000 ms; the other attributes are passed to the service unchanged.
     */
    private static final String PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\"/></PidOptions>";

    public void snackBar(View view, String message, String colour) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so colour must
        // be a form such as "#RRGGBB"; the text is always white over that tint.
        snackbar.setBackgroundTint(Color.parseColor(colour));
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /** Asks whether to leave; "Yes" finishes the activity. */
    public void confirmationDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Leave")
                .setMessage("Do you want to leave this screen?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before finish so its window is not left attached
                        // to an activity that is going away.
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void hideKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden; the window token comes
        // from view, so view must be attached to a window for the call to act.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows a loading dialog that the user cannot cancel; the caller dismisses it. */
    public Dialog showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // The platform requires window features to be requested before setContentView, which comes
        // a few lines below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        ProgressBar progressBar = new ProgressBar(activity);
        // Converts 24 dp to pixels: on a screen with density 2.0 this gives (int) (24 * 2.0) = 48
        // px of padding on every side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        dialog.setContentView(progressBar);
        dialog.show();
        return dialog;
    }

    /** A PAN is 5 capital letters, 4 digits and 1 capital letter, e.g. ABCDE1234F. */
    public boolean isValidPan(String pan) {
        // matches must fit the whole string, so "ABCDE1234FG" fails, and lowercase fails because
        // both letter classes are A-Z only; a null pan returns false instead of throwing.
        return pan != null && pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Asks the fingerprint RD service for one capture; the PID comes back with RD_SERVICE_CODE. */
    public void captureFinger(Activity activity, View view) {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);
            // Throws ActivityNotFoundException when no app handles the capture action, and the
            // catch turns that into a snackbar; the PID itself arrives later in the caller's
            // onActivityResult.
            activity.startActivityForResult(intent, RD_SERVICE_CODE);
        } catch (ActivityNotFoundException e) {
            snackBar(view, "Please install the RD service", AllString.SnackBarBackGroundColor);
        }
    }

    /** The captured PID, or null (after a snackbar) when the capture was cancelled or came back empty. */
    public String pidData(View view, Intent data) {
        // A null Intent and a missing or empty PID_DATA extra all reach the snackbar branch,
        // because TextUtils.isEmpty treats null and "" alike.
        String pidData = data == null ? null : data.getStringExtra("PID_DATA");
        if (TextUtils.isEmpty(pidData)) {
            snackBar(view, "Fingerprint not captured.Please try again.", AllString.SnackBarBackGroundColor);
            return null;
        }
        return pidData;
    }

    public void OpenActivityAnimation(Activity activity) {
        // Takes effect only when called right after startActivity or finish, and it applies to
        // that transition.
        activity.overridePendingTransition(R.anim.open1, R.anim.open2);
    }
}
