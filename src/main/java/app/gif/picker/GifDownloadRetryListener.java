/*
 * Listener attached to each download request in its n field; it keeps the tapped item's view
 * holder and drops the adapter argument.
 */
package app.gif.picker;

public class GifDownloadRetryListener implements e.c.f_2 {

    public final CircleGifAdapter.ViewHolder listener;

    public GifDownloadRetryListener(CircleGifAdapter owner, CircleGifAdapter.ViewHolder listener) {
        this.listener = listener;
    }
}
