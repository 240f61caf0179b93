package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the "t" in PFS portFuncSelect peers, for example 
 * FCLA0 will get fclamchnt "16".
 */
public class TaujInputSelectionFCLATagCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent getValue method, return the "t" value for fclatag,
	 * which is the unit number plus 16.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		// Throws NumberFormatException when the Level0 unit is not a plain integer.
		int intchanneln = Integer.parseInt(channeln);
		// Offset of 16 from the unit number: unit 0 gives "16", unit 1 gives "17".
		value = String.valueOf(intchanneln + 16);
		return value;
	}
}
