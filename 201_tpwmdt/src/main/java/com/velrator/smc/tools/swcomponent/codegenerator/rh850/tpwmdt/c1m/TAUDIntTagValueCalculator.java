/*
 * Builds the interrupt number tag from the allocatable's unit (level-0 channel) and channel
 * (level-1 channel). Each unit has a base number 16 above the one before it, and the channel is
 * added to that base. For example, unit 2 and channel 3 give 130 + 3 = "133". A unit outside 0 to
 * 3 gives null, and a channel that is not a number is logged and also gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String interruptNum = "";
		int unit = 0;
		int channel = 0;

		try {
			unit = Integer.parseInt(
					getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0));
			channel = Integer.parseInt(
					getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1));

			switch (unit) {
			case 0:
				interruptNum = Integer.toString(98 + channel);
				break;
			case 1:
				interruptNum = Integer.toString(114 + channel);
				break;
			case 2:
				interruptNum = Integer.toString(130 + channel);
				break;
			case 3:
				interruptNum = Integer.toString(146 + channel);
				break;
			default:
				interruptNum = null;
				break;
			}
		} catch (Exception e) {
			TrianglePWMdtUtility.logException(e);
			return null;
		}

		return interruptNum;
	}

}
