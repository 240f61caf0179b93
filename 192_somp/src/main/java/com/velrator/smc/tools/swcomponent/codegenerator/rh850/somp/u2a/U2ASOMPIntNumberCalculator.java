/*
 * Computes a tag value from the allocatable's Level0 unit and Level1 channel. The value is a fixed
 * base plus four per unit plus half the channel. It returns null when either level is not a
 * number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ASOMPIntNumberCalculator extends AbstractTagValueCalculator {

	private static final int INT_NUM_BASE = 143;

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String unitStr = allocatable.getChannel(ChannelLevel.Level0);
		String chanStr = allocatable.getChannel(ChannelLevel.Level1);
		int unitInt =
				SOMPUtility.convertToInt(unitStr, Integer.MIN_VALUE);
		int chanInt =
				SOMPUtility.convertToInt(chanStr, Integer.MIN_VALUE);
		if (unitInt == Integer.MIN_VALUE || chanInt == Integer.MIN_VALUE) {
			return null;
		}
		// Unit 1, channel 5 gives 143 + 4 + 2 = 149; channels 4 and 5 of a unit yield the same
		// number.
		int intNum = INT_NUM_BASE + unitInt * 4 + chanInt / 2;
		return Integer.toString(intNum);
	}
}
