/*
 * Produces the initial software interrupt number for a tag by adding a fixed base of 14 to the
 * tag's level-1 channel number, and returns it as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>api 
 * Implementation class of software Interrupt initial number</p>
 */
public class U2BSoftwareIntNumCalculator extends AbstractTagValueCalculator {
    
    /**
     * <p>api 
     */
    private static final int INT_NUM_BASIC = 14;
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     * <p>api 
     */
    public String getValue() {
        try {
            Allocatable intsel = getTag().getAdapter(Allocatable.class);
            String chan1 = intsel.getChannel(ChannelLevel.Level1);
            // For example, channel "2" gives 14 + 2 = 16. A non-numeric channel throws
            // NumberFormatException here.
            int initNum = INT_NUM_BASIC + Integer.parseInt(chan1);
            return Integer.toString(initNum);
        } catch (Exception e) {
            ICUPlugin.logException(e);
        }
        
        return null;
    }
}
