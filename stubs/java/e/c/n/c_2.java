// Stand-in for the download library's download task (not served): fetches the address into dir/fileName.
package e.c.n;

import e.c.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c_2 implements Runnable {

    public final e.c.o.a request;

    public c_2(e.c.o.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.r = i_2.RUNNING;
        File dir = new File(request.c);
        File temp = new File(dir, request.d_4 + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(request.b_3).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            // Written under a temporary name first, so a half-written file is never taken as done.
            if (!temp.renameTo(new File(dir, request.d_4))) {
                throw new IOException("Cannot rename " + temp);
            }
            request.r = i_2.COMPLETED;
        } catch (Exception ex) {
            temp.delete();
            request.r = i_2.FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            b.a().a.remove(request.q);
        }
    }
}
