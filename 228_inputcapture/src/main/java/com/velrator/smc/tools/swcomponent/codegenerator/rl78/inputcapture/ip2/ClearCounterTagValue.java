/*
 * Turns the CounterClear option into the counter-clear macro name written into generated code,
 * reading the option through the allocatable reached from the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ClearCounterTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Stays empty when none of the three tested items is active, for example when SyncClear,
		// ClearByC or ClearByD is selected; the checks run in order, so the first active item
		// wins.
		String tagValue = "";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optClearCounter = optionSource.getOption(IP2Constants.OPTION_COUNT_CLEAR);
		if (optClearCounter.isActive(IP2Constants.ITEM_CLEAR_DISABLE)) {
			tagValue = "_00_TRG_COUNTER_CLEAR_PROHIBITED";
		} else if (optClearCounter.isActive(IP2Constants.ITEM_CLEARBY_A)) {
			tagValue = "_20_TRG_COUNTER_CLEAR_TRGGRA";
		} else if (optClearCounter.isActive(IP2Constants.ITEM_CLEARBY_B)) {
			tagValue = "_40_TRG_COUNTER_CLEAR_TRGGRB";
		}
		
		return tagValue;
	}

}
