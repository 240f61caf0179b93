/*
 * Turns the ClockSource option into the count-source macro name for generated code, reading the
 * option from the allocatable reached through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ClockSourceTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optClockSource = optionSource.getOption(IP2Constants.OPTION_CLOCK_SOURCE);
		// Items are tested in a fixed order and the first active one picks the name; each fTRD
		// divider item maps to the matching FCLK macro.
		if (optClockSource.isActive(IP2Constants.ITEM_FTRD1)) {
			tagValue = "_00_TRG_COUNT_SOURCE_FCLK";
		} else if (optClockSource.isActive(IP2Constants.ITEM_FTRD2)) {
			tagValue = "_01_TRG_COUNT_SOURCE_FCLK_2";
		} else if (optClockSource.isActive(IP2Constants.ITEM_FTRD4)) {
			tagValue = "_02_TRG_COUNT_SOURCE_FCLK_4";
		} else if (optClockSource.isActive(IP2Constants.ITEM_FTRD8)) {
			tagValue = "_03_TRG_COUNT_SOURCE_FCLK_8";
		} else if (optClockSource.isActive(IP2Constants.ITEM_FTRD32)) {
			tagValue = "_04_TRG_COUNT_SOURCE_FCLK_32";
		} else if (optClockSource.isActive(IP2Constants.ITEM_TRGCLK)) {
			tagValue = "_05_TRG_COUNT_SOURCE_TRGCLKA";
		} else {
			tagValue = "_07_TRG_COUNT_SOURCE_TRGCLKB";
		}
		
		return tagValue;
	}

}
