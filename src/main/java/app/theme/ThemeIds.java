/*
 * Holds one shared static array of eight int identifiers.
 */
package app.theme;

public final class ThemeIds {

    public static final int[] ids = new int[]{
            2130969160,
            2130969291,
            2130969292,
            2130969293,
            2130969364,
            2130969434,
            2130969440,
            2130969442,
    };
}
