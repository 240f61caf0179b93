/*
 * Builds the rising-edge tag value for an INTP pin. The value is an underscore, a two-digit
 * uppercase hex mask, and then the rising-edge tag name with the channel in place of "#n".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The RISING EGP VALUE calculator class.
 * 
 */
public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator
     * #getValue()
     */
    public String getValue() {
        String channel =
                this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "5" gives 2 to the power of (5 mod 8) = 32, so the result is
        // "_20_INTP5_EDGE_RISING_SEL". Channel "8" wraps to bit 0 and gives
        // "_01_INTP8_EDGE_RISING_SEL".
        return "_" + String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel) % 8)) + G16Constants.RISINGEGP.replace("#n", channel);
    }
}
