/*
 * Top level of the circle GIF list reply. If the field is missing from the reply,
 * getCirclegifimage returns null.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans;

import java.util.List;

/**
 * Gson body of BatteryAnimation/circlegif.php.
 */
public class GIFbean {
    public List<CirclegifimageItem> circlegifimage;

    public List<CirclegifimageItem> getCirclegifimage() {
        return circlegifimage;
    }
}
