/*
 * Turns the ExtCLockEdge option into the count-edge macro name for generated code, testing Rising
 * first, then Falling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ExtClockEdgeTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optExtClockEdge = optionSource.getOption(IP2Constants.OPTION_EXT_CLOCK_EDGE);
		if (optExtClockEdge.isActive(IP2Constants.ITEM_RISING)) {
			tagValue = "_00_TRG_COUNT_RISING";
		} else if (optExtClockEdge.isActive(IP2Constants.ITEM_FALLING)) {
			tagValue = "_08_TRG_COUNT_FALLING";
		} else {
			tagValue = "_10_TRG_COUNT_BOTH";
		}
		
		return tagValue;
	}

}
