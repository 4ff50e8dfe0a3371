// Stand-in for the download library's executor supplier (not served).
package e.c.j;

public class a {

    private static final a INSTANCE = new a();

    public final Object a = new b();

    public static a a() {
        return INSTANCE;
    }
}
