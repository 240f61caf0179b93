/*
 * Sets the PIPCexist tag from the Level1 channel of the tag's peer allocatable: channels "8" and
 * "17" yield "", and any other channel yields HAVEPIPC.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tells whether the port has a PIPC register.
 */

public class PortPIPCisExistCalculator extends AbstractTagValueCalculator
{
    /**
     * Have PIPC.
     */
    private static final String HAVEPIPC = "hasPIPC";
    
    /**
     * Value of this Calculator.
     * 
     * @return value.
     */
    public String getValue()
    {
    	Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
    	String channel=allocator.getChannel(ChannelLevel.Level1);
    	// The test compares exact strings, so a channel such as "08" or a null channel also
    	// returns "hasPIPC".
    	if("8".equals(channel)||"17".equals(channel))
    	{
    		return "";
    	}
        return HAVEPIPC;
    }
}
