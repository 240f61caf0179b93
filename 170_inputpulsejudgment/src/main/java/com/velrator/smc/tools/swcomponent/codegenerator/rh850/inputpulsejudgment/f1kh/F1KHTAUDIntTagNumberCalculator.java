package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class only be used to get interrupt tag number for f1kh
 */
public class F1KHTAUDIntTagNumberCalculator extends AbstractTagValueCalculator {

	/**
	 * @{@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		int tagintchannel;
		// A non-numeric Level1 channel throws NumberFormatException here.
		int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));

		// even channels start at interrupt 8, odd channels at 48

		if ((channeln % 2) == 0) {
			// Integer division gives both channels of a pair the same offset, so channel 6 gives
			// 11 and channel 7 gives 51.
			tagintchannel = 8 + channeln / 2;
		} else {
			tagintchannel = 48 + channeln / 2;
		}
		return Integer.toString(tagintchannel);
	}

}
