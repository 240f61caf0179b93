/*
 * Computes a flat channel number for the tag's allocatable as Level0 times 8 plus a channel. The
 * channel comes from Level2, or from Level1 when Level2 is empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHChannelNumCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		try {
			Allocatable allocatable = getTag().getAdapter(Allocatable.class);
			String head = allocatable.getChannel(ChannelLevel.Level0);
			String channel = allocatable.getChannel(ChannelLevel.Level2);
			// Example: Level0 "2", an empty Level2 and Level1 "5" give 2*8+5 = 21. If a level is
			// not a number, parseInt throws, the exception is logged and null is returned.
			if (channel.length() == 0) {
				channel = allocatable.getChannel(ChannelLevel.Level1);
			}
			int intHead = Integer.parseInt(head);
			int intChannel = Integer.parseInt(channel);
			return Integer.toString(intHead * 8 + intChannel);
		} catch (Exception e) {
			DMAPlugin.logException(e);
		}
		return null;
	}
	
}
