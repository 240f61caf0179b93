/*
 * Derives a module number from the tag's level-1 channel by grouping channels in blocks of eight
 * and adding 10 to the block index. It returns the number as text, or null after logging on
 * failure.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>api<br>
 * U2C FLCA module number calculator
 */
public class U2CFLCAModuleNumCalculator extends AbstractTagValueCalculator {
    
    /** Channel count for each module */
    private static final int CHANNEL_COUNT = 8;
    
    /** Module number base */
    private static final int MODULE_BASE_NUM = 10;

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     * <p>api<br>
     */
    public String getValue() {
        try {
            Allocatable alloc = getTag().getAdapter(Allocatable.class);
            String channelString = alloc.getChannel(ChannelLevel.Level1);
            int channel = Integer.parseInt(channelString);
            
            // Integer division: channels 0-7 give 10, channels 8-15 give 11, and channel 23 gives
            // 23 / 8 + 10 = 12. Unlike the channel calculator, there is no adjustment at channel
            // 40.
            return Integer.toString(channel / CHANNEL_COUNT + MODULE_BASE_NUM);
        } catch (Exception e) {
            ICUPlugin.logException(e);
        }
        
        return null;
    }
}
