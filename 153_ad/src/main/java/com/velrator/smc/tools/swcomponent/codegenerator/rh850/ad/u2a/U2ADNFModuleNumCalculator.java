package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2A calculator of the DNF module number
 */
public class U2ADNFModuleNumCalculator extends AbstractTagValueCalculator {
	/** Base DNF module number, for unit 0 */
	private static final int DNF_MODULE_NUM_BASIC = 6;

	/**
	 * description 
	 * Get decimal text of DNF module number
	 */
	@Override
	public String getValue() {
		// Unit 0 gives 6, unit 1 gives 7 and unit 2 gives 8. Any exception, such as non-numeric
		// channel text, is logged and null is returned.
		try {
			Allocatable mode = getTag().getAdapter(Allocatable.class);
			String channel = mode.getChannel(ChannelLevel.Level0);
			// Increase the DNF module number according to the unit number
			int intNumber = DNF_MODULE_NUM_BASIC + Integer.parseInt(channel);
			return Integer.toString(intNumber);
		} catch (Exception e) {
			ADCAPlugin.logException(e);
			return null;
		}
	}
}
