/*
 * Derives a tag value as unit times four plus channel from the allocatable's Level0 and Level1
 * channels; for example, unit 3 channel 2 gives "14". Non-numeric channels throw
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaujInputSelectionDNFATagCalculator extends
		AbstractTagValueCalculator {

	public TaujInputSelectionDNFATagCalculator() {
	}

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();


		int value = 0;
		int channel0 = Integer.parseInt(allocatable
				.getChannel(ChannelLevel.Level0));
		int channel1 = Integer.parseInt(allocatable
				.getChannel(ChannelLevel.Level1));
		// Same index as C1MTAUJInputPositionDetection's interrupt tag value without its added 90.
		value = channel0 * 4 + channel1;


		return String.valueOf(value);
	}

}
