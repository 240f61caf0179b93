package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the "t" value in PFS portFuncSelect peers, for example 
 * Dnfa00 will get dnfachnt "14".
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {
	/**
	 * Override the parent getValue method to get the "t" value for dnfatag,
	 * which is the unit number plus 14.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		// Throws NumberFormatException when the Level0 unit is not a plain integer.
		int intchanneln = Integer.parseInt(channeln);
		// Offset of 14 from the unit number: unit 0 gives "14", unit 2 gives "16".
		value = String.valueOf(intchanneln + 14);
		return value;
	}
}
