/*
 * Gives a hex mask with one bit per usable chip, based on the owning master's level-0 channel. It
 * returns FF (eight chips) for 0, 0F (four) for 3, 03 (two) for 4, and 3F (six) for anything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHChipSumTagValueCalculator extends AbstractTagValueCalculator {
	private Allocator allocator;
	private String channel;

	public String getValue() {
		allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		channel = allocator.getChannelLevel0();

		String ret = "3F";
		if ("0".equals(channel)) {
			ret = "FF";
		} else if ("3".equals(channel)) {
			ret = "0F";
		}else if ("4".equals(channel)) {
			ret = "03";
		} 
		
		return ret;
	}

}
