/*
 * Error listener attached to each download request; it keeps only the tapped item's view holder
 * and ignores the adapter argument.
 */
package app.gif.picker;

public class GifDownloadErrorListener implements e.c.e_2 {

    public final CircleGifAdapter.ViewHolder listener;

    public GifDownloadErrorListener(CircleGifAdapter owner, CircleGifAdapter.ViewHolder listener) {
    this.listener = listener;
    }
}
