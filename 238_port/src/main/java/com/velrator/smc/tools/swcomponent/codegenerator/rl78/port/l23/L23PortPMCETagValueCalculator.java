/*
 * Produces a PMCE ELCL output macro for the tag's level-2 channel, with a hex bit mask derived
 * from the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23PortPMCETagValueCalculator extends AbstractTagValueCalculator {

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        String macroTemp = "_xx_PMCEn[#n2]_ELCL_OUTPUT";
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        // Example: channel "3" gives 2^3 = 8, formatted as "08", so the result is
        // "_08_PMCEn3_ELCL_OUTPUT". The channel must parse as a number.
        String value = String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
        return macroTemp.replace("xx", value).replace("[#n2]", channel);
    }

}
