/*
 * Listener attached to each download request in its p field; it keeps only the owning adapter.
 */
package app.gif.picker;

public class GifDownloadStartListener implements e.c.b {

    public final CircleGifAdapter owner;

    public GifDownloadStartListener(CircleGifAdapter owner) {
        this.owner = owner;
    }
}
