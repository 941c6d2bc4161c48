// Stand-in for the OTP view library (published only on JitPack, not served here): just the
// listener the screens use.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
