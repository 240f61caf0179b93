/*
 * Turns the InputEdgeB option into the TRGIOB edge macro name for generated code, testing Rising
 * first, then Falling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InputEdgeBTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInputEdgeB = optionSource.getOption(IP2Constants.OPTION_INPUTEDGE_B);
		if (optInputEdgeB.isActive(IP2Constants.ITEM_RISING)) {
			tagValue = "_00_TRG_TRGIOB_RISING";
		} else if (optInputEdgeB.isActive(IP2Constants.ITEM_FALLING)) {
			tagValue = "_10_TRG_TRGIOB_FALLING";
		} else {
			tagValue = "_20_TRG_TRGIO_BOTH";
		}
		
		return tagValue;
	}

}
