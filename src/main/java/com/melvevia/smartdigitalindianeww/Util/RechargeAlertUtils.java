/*
 * Shows a confirmation dialog and calls back only when the user confirms. RechargeAlert builds and
 * shows the dialog, then replaces the positive button's click handling. As a result, the callback
 * receives the trimmed PIN, or "" when no PIN is asked.
 */
package com.melvevia.smartdigitalindianeww.Util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * The confirmation shown before a recharge. With askPin it also asks for the PIN, which must not
 * be empty.
 */
public class RechargeAlertUtils {

    public interface OkBtnClick {
        void onOkClick(String pin);
    }

    private final Activity activity;

    public RechargeAlertUtils(Activity activity) {
        this.activity = activity;
    }

    public void RechargeAlert(final boolean askPin, String message, final OkBtnClick okBtnClick) {
        final EditText pinEt = new EditText(activity);
        pinEt.setHint("Enter PIN");
        pinEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        // The positive button gets a null listener here. Its real handler is attached after
        // show(), because getButton returns the button only once the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Confirm Recharge")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        if (askPin)
            builder.setView(pinEt);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Setting the listener on the button itself bypasses the dialog's automatic dismiss. This
        // lets an empty PIN keep the dialog open with an error instead of closing it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN is trimmed, so a PIN of only spaces counts as empty.
                String pin = askPin ? pinEt.getText().toString().trim() : "";
                if (askPin && pin.isEmpty()) {
                    pinEt.setError("Please enter PIN");
                    pinEt.requestFocus();
                    return;
                }
                dialog.dismiss();
                if (okBtnClick != null)
                    okBtnClick.onOkClick(pin);
            }
        });
    }
}
