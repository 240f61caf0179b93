/*
 * Fills a tag template with the channel number of the allocatable the tag is bound to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Request channel tag value calculator: replaces [#m] with the channel number.
 */
public class RequestChannelTagValueCalculator extends AbstractTagValueCalculator
{
	
    public String getValue( )
    {
    	
        Allocatable allocatable = getTag( ).getAdapter( Allocatable.class );
        // Both levels are parsed as integers, so a non-numeric channel string throws
        // NumberFormatException and zero padding is lost; for example, "005" becomes 5.
        int channel = Integer.parseInt( allocatable.getChannel( ChannelLevel.Level0 ) );
        int channelChain = Integer.parseInt( allocatable.getChannel( ChannelLevel.Level1 ) );
                
       
        String currentTagValue = ( (TagBinding)getTag( ) ).getValue( false );
        // When the strings differ, for example Level0 "3" and Level1 "67", the Level1 number 67 is
        // used. When they are equal, Level0 gives that same number.
        if (! allocatable.getChannel( ChannelLevel.Level0 ).equals(allocatable.getChannel( ChannelLevel.Level1 )) )
        {
        	currentTagValue = currentTagValue.replace( "[#m]", String.valueOf(channelChain) ); //$NON-NLS-1$
        } else {
        	currentTagValue = currentTagValue.replace( "[#m]", String.valueOf(channel) ); //$NON-NLS-1$
        }
        return currentTagValue;
    }
}
