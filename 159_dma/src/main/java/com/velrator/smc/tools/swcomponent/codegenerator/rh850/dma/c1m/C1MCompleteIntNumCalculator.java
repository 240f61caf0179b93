/*
 * Computes the hardware interrupt source number for the completion interrupt of a DMA channel from
 * the allocatable of the tag, as a decimal string. Only units 0 and 1 are mapped; any other unit,
 * or any failure, yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate hardware source interrupt number for DMA Completed Interrupt binding.
 */

public class C1MCompleteIntNumCalculator extends AbstractTagValueCalculator {
   /**
   * Constructor
   */
  public C1MCompleteIntNumCalculator() {
    //Default constructor
  }
	@Override
	public String getValue() {
		String hardwareSource = null;
		try {
			int unitNo = Integer.parseInt((getTag().getAdapter(
					Allocatable.class)).getChannel(ChannelLevel.Level0));
			Allocatable allocatable = getTag().getAdapter(Allocatable.class);
			String channel = allocatable.getChannel(ChannelLevel.Level2);
			// As in the channel number calculation, an empty Level2 falls back to the Level1
			// value.
			if (channel.isEmpty()) {
				channel = allocatable.getChannel(ChannelLevel.Level1);
			}
			int channelNo = Integer.parseInt(channel);
			// Units 0 and 1 share one numbering that starts at 38 and advances eight per unit, so
			// unit 1 channel 2 gives 38 + 8 + 2 = 48.
			switch (unitNo) {
			case C1MDMACConstants.DMAC_CHANNEL_0:
			case C1MDMACConstants.DMAC_CHANNEL_1:
				hardwareSource = Integer.toString(C1MDMACConstants.DMAC_INT_BASE_NUM_UNIT0_1
						+ unitNo * C1MDMACConstants.DMAC_CHAN_COUNT + channelNo);
				break;
			default:
				// An unmapped unit returns null without logging, unlike parse failures, which are
				// logged below.
				return null;
			}
			return hardwareSource;
		} catch (Exception e) {
			DMAPlugin.logException(e);
			return null;
		}
	}
}
