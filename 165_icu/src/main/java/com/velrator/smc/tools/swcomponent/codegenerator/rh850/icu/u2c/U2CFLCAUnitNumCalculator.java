/*
 * Derives a unit number from the tag's level-1 channel as the index of its block of eight
 * channels. It returns the number as text, or null after logging on failure.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>api<br>
 * U2C FLCA unit number calculator
 */
public class U2CFLCAUnitNumCalculator extends AbstractTagValueCalculator {
    
    /** Channel count for each module */
    private static final int CHANNEL_COUNT = 8;

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     * <p>api 
     */
    public String getValue() {
        try {
            Allocatable alloc = getTag().getAdapter(Allocatable.class);
            String channelString = alloc.getChannel(ChannelLevel.Level1);
            int channel = Integer.parseInt(channelString);
            
            // Integer division, e.g. channel 19 gives 19 / 8 = 2. This is the module number
            // calculation without its base of 10.
            return Integer.toString(channel / CHANNEL_COUNT);
        } catch (Exception e) {
            ICUPlugin.logException(e);
        }
        
        return null;
    }
}
