package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server once and points both the AEPS gateway and the recharge API at it. */
public final class Backend {
    public static final StubServer SERVER;

    static {
        // Retrofit posts its callbacks to the main looper only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            SERVER = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        String url = "http://127.0.0.1:" + SERVER.port() + "/";
        System.setProperty("aeps.gateway", url);
        System.setProperty("recharge.api", url);
    }

    /** Starts a test: the server runs, and the snackbar queue forgets the snackbars of earlier tests. */
    public static void start() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until done holds (or about five seconds pass). */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the snackbar the activity shows. Then lets it time out: a snackbar queued behind
     * another is held only weakly, so the garbage collector could drop the next one.
     */
    public static String snack(Activity activity) {
        TextView text = null;
        for (int i = 0; i < 50 && text == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text.getText().toString();
    }

    /** The OTP of the latest SMS the server sent. */
    public static String lastOtp() {
        List<String> sms = SERVER.outbox();
        String last = sms.get(sms.size() - 1);
        return last.substring(last.length() - 6);
    }
}
