/*
 * Builds the falling-edge tag value for an INTP pin. The value is a two-digit hex mask for the
 * pin's bit within a group of eight, followed by the falling-edge tag name for that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The FALLING EGP VALUE calculator class.
 * 
 */
public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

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

        // The mask is 2 to the power of (channel mod 8). Channel "3" gives
        // "_08_INTP3_EDGE_FALLING_SEL". Channel "9" wraps to bit 1 and gives
        // "_02_INTP9_EDGE_FALLING_SEL".
        return "_" + String.format(Locale.ENGLISH, "%02X",
                (int) Math.pow(2, Double.parseDouble(channel) % 8))
                + G16Constants.FALLINGEGP.replace("#n", channel);
    }
}
