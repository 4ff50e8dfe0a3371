/*
 * Progress listener attached to each download request. It holds the adapter, the tapped item's
 * view holder and its list position in final fields set once at construction.
 */
package app.gif.picker;

public class GifDownloadProgressListener implements e.c.c_2 {

    public final int position;
    public final CircleGifAdapter owner;
    public final CircleGifAdapter.ViewHolder listener;

    public GifDownloadProgressListener(CircleGifAdapter owner, CircleGifAdapter.ViewHolder listener, int position) {
        this.owner = owner;
        this.listener = listener;
        this.position = position;
    }
}
