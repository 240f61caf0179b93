/*
 * Derives the interrupt number for the allocated DMA channel from its two channel levels and
 * returns it as a tag value string. The number is the base 47 plus level0 times 16 plus level1. A
 * missing or non-numeric level yields null instead of a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DMACEndIntNumCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue()
    {
        String m0 = getTag().getAdapter(Allocatable.class)
            .getChannel(ChannelLevel.Level0);
        String n0 = getTag().getAdapter(Allocatable.class)
            .getChannel(ChannelLevel.Level1);
        
        if (m0 == null || m0.isEmpty() ||
            n0 == null || n0.isEmpty())
        {
            return null; 
        }
        
        // Integer.MIN_VALUE is passed as the second argument and compared below as a sentinel, so
        // a level that converts to that value is treated like an unconvertible one.
        int m = DMAUtility.convertToInt(m0, Integer.MIN_VALUE);
        int n = DMAUtility.convertToInt(n0, Integer.MIN_VALUE);
        
        if (m == Integer.MIN_VALUE ||
            n == Integer.MIN_VALUE)
        {
            return null;
        }
        
        // For example, level0 "1" and level1 "3" give 47 + 1 * 16 + 3 = 66, returned as "66".
        return Integer.toString(U2ADMACConstants.END_INT_NUMBER_BASE + m * U2ADMACConstants.CHANNEL_COUNT + n);
    }
    
}
