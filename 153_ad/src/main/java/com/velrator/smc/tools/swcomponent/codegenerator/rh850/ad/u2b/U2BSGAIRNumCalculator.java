/*
 * Produces the tag value as 55 plus the level-0 channel number of the tag's allocatable, written
 * in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BSGAIRNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getAdapter(Allocatable.class);
		String channel = allocatable.getChannel(ChannelLevel.Level0);
		// Channel 3 gives 58. A channel string that is not a number makes parseInt throw
		// NumberFormatException.
		int intNum = 55 + Integer.parseInt(channel);
		return Integer.toString(intNum);
	}
}
