package guider.guaipin.com.guaipinguider;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the backend stand-in once per JVM, resets its state, and runs the
 * main looper until the answers of background requests have arrived.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in (once per JVM) and puts its data back as the data file has it. */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        // The deadline is wall-clock time. Each pass idles the main looper and then checks, and
        // the sleep lets background requests post their answers.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails at once; it is not retried.
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Runs the main looper for the given time, so that answers of requests still pending arrive. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition first holds after millis, so millis must stay under await's ten-second
        // limit or this fails.
        await(() -> System.currentTimeMillis() > end);
    }
}
