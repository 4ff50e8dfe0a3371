// Stand-in for the download library's request (not served): address, target and listeners of one download.
package e.c.o;

import java.util.concurrent.Future;

public class a {

    public String b_3;
    public String c;
    public String d_4;
    public int e_4;
    public Future<?> f;
    public e.c.e_2 l;
    public e.c.c_2 m;
    public e.c.f_2 n;
    public e.c.d_2 o;
    public e.c.b p;
    public int q;
    public volatile e.c.i_2 r;

    public a(e_2 builder) {
        this.b_3 = builder.a;
        this.c = builder.b;
        this.d_4 = builder.c;
    }
}
