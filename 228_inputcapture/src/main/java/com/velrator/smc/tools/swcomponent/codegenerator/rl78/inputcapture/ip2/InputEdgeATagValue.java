/*
 * Turns the InputEdgeA option into the TRGIOA edge macro name for generated code, testing Rising
 * first, then Falling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InputEdgeATagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optInputEdgeA = optionSource.getOption(IP2Constants.OPTION_INPUTEDGE_A);
		if (optInputEdgeA.isActive(IP2Constants.ITEM_RISING)) {
			tagValue = "_00_TRG_TRGIOA_RISING";
		} else if (optInputEdgeA.isActive(IP2Constants.ITEM_FALLING)) {
			tagValue = "_01_TRG_TRGIOA_FALLING";
		} else {
			tagValue = "_02_TRG_TRGIOA_BOTH";
		}
		
		return tagValue;
	}

}
