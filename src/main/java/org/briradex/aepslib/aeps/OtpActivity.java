/*
 * Base screen for OTP entry. A subclass calls init with its layout from onCreate; init binds the
 * shared views and wires the buttons, and the subclass implements submitOtp to send the code. The
 * submit button calls submitOtp only when at least 6 characters are entered, and passes it a
 * loading dialog that is already showing and that submitOtp must dismiss. The close button and the
 * back key both open the same confirmation dialog instead of leaving directly.
 */
package org.briradex.aepslib.aeps;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AllString;
import org.briradex.aepslib.other.AuthorizedSingleton;
import org.briradex.aepslib.other.util;

/**
 * What the OTP screens share: the OTP sent to extra mobilenumber, a submit that needs 6 digits
 * and hands a loading dialog to submitOtp, and a confirmation before leaving.
 */
public abstract class OtpActivity extends AppCompatActivity {
    /**
     * Bound in init and null before it runs, so subclasses may use it only after init.
     */
    protected OtpView otpView;
    protected RelativeLayout ParentLayout;
    protected Context context = this;

    protected abstract void submitOtp(Dialog dialog);

    /**
     * Call once from a subclass's onCreate, after super.onCreate; the layout must contain
     * otp_view, ParentLayout, logo_appHeader, text_no, cross and btn_submit_otp.
     */
    protected void init(int layout) {
        setContentView(layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar is hidden because the layout provides its own header and close
            // control.
            getSupportActionBar().hide();
        }
        otpView = findViewById(R.id.otp_view);
        ParentLayout = findViewById(R.id.ParentLayout);
        ImageView logo_appHeader = findViewById(R.id.logo_appHeader);
        // The logo URL comes from AuthorizedSingleton, and the bundled aeps_logo shows while it
        // loads.
        Glide.with(context).load(AuthorizedSingleton.getInstance().getAndroidlogourl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logo_appHeader);
        TextView text_no = findViewById(R.id.text_no);
        text_no.setText("A text message with a 6-digit \nverification code was just \nsent to " + getIntent().getStringExtra("mobilenumber"));

        findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new util().confirmationDialog(OtpActivity.this);
            }
        });
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                // Filling every digit only hides the keyboard; the user still has to press submit.
                new util().hideKeyBoard(otpView, OtpActivity.this);
            }
        });
        findViewById(R.id.btn_submit_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than 6 characters shows a snackbar and sends nothing.
                if (otpView.getText().toString().length() < 6) {
                    new util().snackBar(ParentLayout, "Please Fill OTP First!", AllString.SnackBarBackGroundColor);
                } else {
                    submitOtp(new util().showDialog(OtpActivity.this));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; the confirmation dialog decides.
        new util().confirmationDialog(OtpActivity.this);
    }
}
