/*
 * Derives a software interrupt number by adding 14 to the tag allocatable's level-1 channel and
 * returns it as a string. A lookup or parse failure is logged and gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CSoftwareIntNumCalculator extends AbstractTagValueCalculator{
	private static final int INT_NUM_BASIC = 14; // 14 ~ 17
	
	@Override
	public String getValue() {
		try {
			Allocatable allocatable = getTag().getAdapter(Allocatable.class);
			String channel = allocatable.getChannel(ChannelLevel.Level1);

			// Channel 0 gives 14 and channel 3 gives 17, which is the span noted on the constant.
			int intNumber = INT_NUM_BASIC + Integer.parseInt(channel);
			return Integer.toString(intNumber);
		} catch (Exception e) {
			ICUPlugin.logException(e);
			return null;
		}
	}	
	
}
