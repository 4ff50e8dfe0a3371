/*
 * Handles a tap on a CircleGifAdapter item. If the GIF file already exists, it rebuilds the path
 * under GIF_Folder and passes the item list, position and path to SettingActivity.onGifSelected.
 * Otherwise it builds a download request into the app's files directory and attaches the five
 * GifDownload listeners. It then derives a request id, stores the request in a shared queue and
 * submits it for execution. The request id is written back into the adapter's position field.
 */
package app.gif.picker;

import android.view.View;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SettingActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GifDownloadClickListener implements View.OnClickListener {

    public final File file;
    public final String path;
    public final int position;
    public final CircleGifAdapter owner;
    public final CircleGifAdapter.ViewHolder listener;

    public GifDownloadClickListener(CircleGifAdapter owner, File file, String path, int position, CircleGifAdapter.ViewHolder listener) {
        this.owner = owner;
        this.file = file;
        this.path = path;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The existence check uses the File given to the constructor, while onGifSelected gets a
        // path rebuilt from this.path; both must name the same file for a cached GIF to be picked
        // up.
        if (file.exists()) {
            // Example: with prefix "gif_" and position 3 the path ends in GIF_Folder/gif_3.gif.
            String path = this.path + File.separator + "GIF_Folder" + File.separator +
                    this.owner.prefix + this.position + ".gif";
            ((SettingActivity) this.owner.listener).onGifSelected(this.owner.items, this.position, path);
        } else {


            // The target file is recorded on the adapter before the download starts, using the
            // same folder and name as the request below.
            this.owner.cacheFile = new File(this.owner.context.getFilesDir() + File.separator + "GIF_Folder" + File.separator + this.owner.prefix + this.position + ".gif");

            // The download URL is the item's background value at the tapped position.
            String gifUrl = this.owner.items.get(this.position).getBackground();
            String dirPath = this.owner.context.getFilesDir() + File.separator + "GIF_Folder";
            String fileName = this.owner.prefix + this.position + ".gif";

            e.c.o.e_2 requestBuilder = new e.c.o.e_2(gifUrl, dirPath, fileName);
            e.c.o.a downloadRequest = new e.c.o.a(requestBuilder);
            downloadRequest.n = new GifDownloadRetryListener(this.owner, this.listener);
            downloadRequest.o = new GifDownloadCancelListener(this.owner);
            downloadRequest.p = new GifDownloadStartListener(this.owner);
            downloadRequest.l = new GifDownloadErrorListener(this.owner, this.listener);
            downloadRequest.m = new GifDownloadProgressListener(this.owner, this.listener, this.position);

            // the request id is the hash code of the hex MD5 of url, directory and file name
            String key = downloadRequest.b_3 + File.separator + downloadRequest.c + File.separator + downloadRequest.d_4;
            byte[] hash;
            // MD5 and UTF-8 are required on every Java and Android runtime, so these catches only
            // turn checked exceptions into unchecked ones.
            try {
                hash = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e1) {
                throw new RuntimeException("NoSuchAlgorithmException", e1);
            } catch (UnsupportedEncodingException e1) {
                throw new RuntimeException("UnsupportedEncodingException", e1);
            }
            // Each byte is masked to 0 to 255 and written as two lowercase hex digits. For
            // example, byte -1 becomes 255 and "ff", and byte 10 becomes "0a" through the padding.
            // The 16 MD5 bytes therefore give 32 characters.
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                int value = b & 0xff;
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
            // String.hashCode folds the 32-character hex string into the int used as the request
            // id.
            downloadRequest.q = hex.toString().hashCode();

            e.c.n.b queue = e.c.n.b.a();
            queue.a.put(downloadRequest.q, downloadRequest);
            downloadRequest.r = e.c.i_2.QUEUED;
            downloadRequest.e_4 = queue.b.incrementAndGet();
            downloadRequest.f = ((e.c.j.b) e.c.j.a.a().a).a.submit(new e.c.n.c_2(downloadRequest));

            // The adapter's position field now holds the request id, not the list index of the
            // tapped item.
            this.owner.position = downloadRequest.q;
        }
    }


}
