// Stand-in for the download library's executor holder (not served).
package e.c.j;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {

    // Daemon threads, so pending downloads never keep the process alive.
    public final ExecutorService a = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
}
