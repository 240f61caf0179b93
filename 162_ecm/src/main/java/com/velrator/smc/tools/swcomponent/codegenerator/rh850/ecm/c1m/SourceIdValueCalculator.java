/*
 * Returns the error source's level-1 channel number exactly as the allocatable reports it. Unlike
 * the register and pseudo-macro calculators, it does not parse or split it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Channel number of the error source.
 * 
 */
public class SourceIdValueCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		return getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	}

}
