/*
 * Derives a flat DMA channel index for a tag from the unit and channel levels of its allocatable
 * and returns it as a decimal string, or null after logging when anything fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate channel number for DMA Completed Interrupt binding.
 */

public class C1MChannelNumCalculator extends AbstractTagValueCalculator {
   /**
   * Constructor
   */
  public C1MChannelNumCalculator() {
    //Default constructor
  }
	@Override
	public String getValue() {
		try {
			Allocatable allocatable = getTag().getAdapter(
					Allocatable.class);
      String uintStr = allocatable.getChannel(ChannelLevel.Level0);
      String channelStr = allocatable.getChannel(ChannelLevel.Level2);
      // Level2 holds the per-channel index; when it is empty, the Level1 value is used instead.
      channelStr = channelStr.isEmpty() ? allocatable.getChannel(ChannelLevel.Level1) : channelStr;
			int unit = Integer.parseInt(uintStr);
			int channel = Integer.parseInt(channelStr);
			// There are eight channels per unit, so unit "1" with channel "3" gives 1 * 8 + 3 =
			// "11".
			return Integer.toString(unit * C1MDMACConstants.DMAC_CHAN_COUNT + channel);
		} catch (Exception e) {
			// A null allocatable, a null level string or a non-numeric value all end here.
			DMAPlugin.logException(e);
			return null;
		}
	}
}
