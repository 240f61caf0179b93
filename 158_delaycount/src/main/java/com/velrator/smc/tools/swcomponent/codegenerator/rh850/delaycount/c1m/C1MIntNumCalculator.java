/*
 * Computes a TAUD interrupt number for the tag's allocatable by adding its Level1 channel number
 * to the base interrupt number of its Level0 unit, and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.DelayCountCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MIntNumCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		try {
			int unitch = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0));
			int channelno = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1));
			String intno="";
			// Units 0 to 3 select the base constant, e.g. unit 1, channel 3 gives 114 + 3 = 117;
			// any other unit yields null.
			switch (unitch){
			case 0:
				intno = Integer.toString(C1MDelaycountConstants.TAUD_INT_BASE_NUM_UNIT_0 + channelno);
				break;
			case 1:
				intno = Integer.toString(C1MDelaycountConstants.TAUD_INT_BASE_NUM_UNIT_1 + channelno);
				break;
			case 2:
				intno = Integer.toString(C1MDelaycountConstants.TAUD_INT_BASE_NUM_UNIT_2 + channelno);
				break;
			case 3:
				intno = Integer.toString(C1MDelaycountConstants.TAUD_INT_BASE_NUM_UNIT_3 + channelno);
				break;
			default:
				intno = null;
				break;
			}
			return intno;
		} catch (Exception e) {
			// A non-numeric channel string (NumberFormatException) or any other failure is logged
			// here and null is returned.
			DelayCountCountPlugin.logException(e);
		}
		return null;
	}
}
