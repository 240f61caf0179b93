/*
 * Returns the allocatable's level-1 channel string as is, without the modulo-32 reduction or zero
 * padding that the other calculators apply.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SourceIdValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		return this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	}
	
}
