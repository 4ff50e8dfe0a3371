package app.gif.prefs;

import java.util.ArrayList;

public class GifPaths {

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Fields start as empty strings, not null.
     */
    public String path = "";
    public String url = "";
    public String name = "";
}
