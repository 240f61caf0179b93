/*
 * Produces a tag value from the channel of the tag's allocatable: a fixed base plus the channel
 * number, returned as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate the interrupt number of OSTM 
 */
public class C1MOSTMIntNumCalculator extends AbstractTagValueCalculator
{
    private static final int INT_NUM_BASIC = 25;

    /**
     * Return the interrupt number (base number plus channel)
     */
    @Override
    public String getValue()
    {
        try
        {
            Allocatable timer = getTag().getAdapter( Allocatable.class );
            String channel = timer.getChannel( ChannelLevel.Level0 );
            // Channel "2" gives 25 + 2 = "27"; a non-numeric channel throws NumberFormatException,
            // which is caught, logged and turned into a null result.
            int intNumber = INT_NUM_BASIC + Integer.parseInt( channel );
            return Integer.toString( intNumber );
        }
        catch ( Exception e )
        {
            OSTMPlugin.logException( e );
        }
        return null;
    }
}
