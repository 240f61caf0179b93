/*
 * Derives a channel number within a block of eight from the tag's level-1 channel and returns it
 * as text. It returns null, after logging, if the channel cannot be read or parsed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>api
 * 
 *  U2C FLCA channel number calculator
 */
public class U2CFLCAChannelNumCalculator extends AbstractTagValueCalculator {
    
    /** Channel count for each module */
    private static final int CHANNEL_COUNT = 8;

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    public String getValue() {
        try {
            Allocatable alloc = getTag().getAdapter(Allocatable.class);
            String channelString = alloc.getChannel(ChannelLevel.Level1);
            int channel = Integer.parseInt(channelString);
            
            // Channels below 40 use the plain remainder, e.g. 13 % 8 = 5. From 40 up the remainder
            // is shifted by one, e.g. 41 % 8 + 1 = 2 and 47 % 8 + 1 = 8.
            if (channel < U2CConstants.INTP_CHANNEL_COUNT) {
                return Integer.toString(channel % CHANNEL_COUNT);
            } else {
                return Integer.toString(channel % CHANNEL_COUNT + 1);
            }
            
        } catch (Exception e) {
            ICUPlugin.logException(e);
        }
        
        return null;
    }
}
