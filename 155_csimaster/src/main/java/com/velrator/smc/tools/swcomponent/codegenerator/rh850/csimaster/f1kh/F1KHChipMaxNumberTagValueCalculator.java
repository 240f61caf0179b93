/*
 * Gives the highest usable chip index for the master that owns the tag, based on its level-0
 * channel. It returns 7 for 0, 3 for 3, 1 for 4 and 5 for anything else, matching the TCSS options
 * that F1KHCSIH leaves unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHChipMaxNumberTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator masterAllocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = masterAllocator.getChannelLevel0();
		String ret = "5";
		if ("0".equals(channel)) {
			ret = "7";
		} else if ("3".equals(channel)) {
			ret = "3";
		}else if ("4".equals(channel)) {
			ret = "1";
		}
		return ret;
	}

}
