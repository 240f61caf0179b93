/*
 * Returns 492 plus the level-0 channel number of the tag's allocatable as a decimal string, so
 * channel 2 gives 494.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BSGEndIntNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int start = 492;
		Allocatable allocatable = this.getTag().getAdapter(Allocatable.class);
		String adcChannel = allocatable.getChannel(ChannelLevel.Level0);
		// A channel string that is not a number makes parseInt throw NumberFormatException.
		int end = start + Integer.parseInt(adcChannel);
		// The sum is zero only for channel -492, which is the one input that returns null.
		if (end == 0) {
			return null;
		} else {
			return Integer.toString(end);
		}
	}
}
