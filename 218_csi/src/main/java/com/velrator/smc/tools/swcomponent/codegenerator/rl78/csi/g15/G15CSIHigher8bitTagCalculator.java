/*
 * Formats 2 raised to the Level1 channel number, shifted left 8 bits, as four-digit upper-case
 * hex; channel "3" gives 8 << 8 = 2048, printed "0800".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {

        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        return String.format(Locale.ENGLISH, "%04X", (((int) Math.pow(2, Double.parseDouble(channel))) << 8));
    }
}
