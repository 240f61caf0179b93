/*
 * Computes a flat channel number as unit*32 + head*8 + channel from Level3, Level0 and Level2 of
 * the tag's allocatable. Example: unit 1, head 2, channel 3 gives 32+16+3 = 51.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHIdmacNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		try {
			Allocatable allocatable = getTag().getAdapter(Allocatable.class);
			String head = allocatable.getChannel(ChannelLevel.Level0);
			String channel = allocatable.getChannel(ChannelLevel.Level2);
			String unit = allocatable.getChannel(ChannelLevel.Level3);
			// An empty Level2 returns the empty string instead of a number. Non-numeric levels
			// throw, are logged, and give null.
			if (channel.length() == 0) {
				return "";
			}
			int intHead = Integer.parseInt(head);
			int intChannel = Integer.parseInt(channel);
			int intUnit = Integer.parseInt(unit);
			return Integer.toString((intUnit * F1KHDMACConstants.DMAC_INT_NUM_UINT) + (intHead * F1KHDMACConstants.DMAC_CHAN_COUNT) + intChannel);
		} catch (Exception e) {
			DMAPlugin.logException(e);
		}
		return null;
	}
	
}
