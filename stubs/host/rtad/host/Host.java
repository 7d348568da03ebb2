/*
 * Stand-in for the device that hosts the app: Robolectric runs the app's activities here, and
 * this class joins them to the server stand-in. Used by the README's start command and the tests.
 */
package rtad.host;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rtad.server.RtadServer;

public class Host {

    /**
     * Starts the server stand-in on 127.0.0.1 from the data file named by the system property
     * rtad.data (stubs/rtad-data.json by default) and points GetRetrofit at it.
     */
    public static RtadServer start() throws IOException {
        RtadServer server = RtadServer.start(Path.of(System.getProperty("rtad.data", "stubs/rtad-data.json")), 0);
        System.setProperty("rtad.baseurl", server.url());
        // Retrofit answers on the main thread only on an Android runtime, which it knows by the
        // VM's name: a device's is Dalvik, the host's JVM is not.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    /**
     * Runs the main thread's work, its clock going on as the real one does, until the condition
     * holds; false after ten seconds.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
