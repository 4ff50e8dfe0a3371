// Stand-in for the download library's queue (not served): requests by id and a sequence counter.
package e.c.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b {

    private static final b INSTANCE = new b();

    public final Map<Integer, e.c.o.a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b a() {
        return INSTANCE;
    }
}
