package app.gif.prefs;

/**
 * One app of the main menu's app list.
 */
public class GifPaths {

    /**
     * Fields start as empty strings, not null.
     */
    public String appName = "";
    public String packageName = "";
    public String iconUrl = "";
}
