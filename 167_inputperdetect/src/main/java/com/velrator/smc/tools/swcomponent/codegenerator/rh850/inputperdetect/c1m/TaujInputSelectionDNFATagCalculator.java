/*
 * Returns unit times four plus channel as a decimal string, e.g. unit 1 channel 3 gives "7".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaujInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String unit = allocatable.getChannel(ChannelLevel.Level0);
		String channel = allocatable.getChannel(ChannelLevel.Level1);

		// Integer.parseInt throws NumberFormatException if either level is not numeric; no range
		// check is made.
		int value = Integer.parseInt(unit) * 4 + Integer.parseInt(channel);

		return String.valueOf(value);
	}

}
