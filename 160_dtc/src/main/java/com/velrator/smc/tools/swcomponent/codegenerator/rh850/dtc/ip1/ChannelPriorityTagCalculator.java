/*
 * Replaces every "[#m]" in the tag's stored value with the allocatable's Level1 channel modulo 16,
 * its position inside a 16-channel bank.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class ChannelPriorityTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = getTag().getAdapter(Allocatable.class);
		int channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
		String currentTagValue = ((TagBinding)getTag()).getValue(false);
	    // Channel 35 gives 35 % 16 = 3, so "X[#m]" becomes "X3".
	    return currentTagValue.replace("[#m]", String.valueOf(channel % 16));
	}
}
