/*
 * A plain holder filled from the circle GIF reply; background stays null when the reply omits it.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans;

/**
 * One circle GIF of the server's list; background is the GIF's address.
 */
public class CirclegifimageItem {
    public String background;

    public String getBackground() {
        return background;
    }
}
