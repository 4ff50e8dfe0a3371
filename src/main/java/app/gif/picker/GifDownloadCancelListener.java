/*
 * Stateless listener attached to each download request built by GifDownloadClickListener; its
 * constructor ignores the adapter.
 */
package app.gif.picker;

public class GifDownloadCancelListener implements e.c.d_2 {

    public GifDownloadCancelListener(CircleGifAdapter owner) {
    }
}
