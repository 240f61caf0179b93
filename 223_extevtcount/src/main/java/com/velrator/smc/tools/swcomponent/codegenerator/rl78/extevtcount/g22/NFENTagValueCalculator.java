/*
 * Returns the bit mask of the Level1 channel as at least two uppercase hex digits: channel "5"
 * gives 2^5 = 32, shown as "20".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator{

    public String getValue() {
        
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        
        double power = Double.parseDouble(channel);
        double mask = Math.pow(2, power);
        // Channels above 7 need more than two digits, and the output grows longer.
        return String.format(Locale.ENGLISH,"%02X",(int)mask);//$NON-NLS-1$
    }
}
