/*
 * Builds a tag value from the selected priority level of the option whose id is passed to the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PriTagCalculator extends AbstractTagValueCalculator {

	protected String priOptID;
	
	public PriTagCalculator(String priOptID) {
		this.priOptID = priOptID;
	}

	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPri = optionSource.getOption(priOptID);
		// Selection "Level5" gives "_05_RTC_PRIORITY_LEVEL5", and "Level12" gives
		// "_0C_RTC_PRIORITY_LEVEL12"; a suffix that is not a number throws NumberFormatException.
		String level = optPri.getSelection().getId().replace("Level", "");
		return "_0" + String.format(Locale.ENGLISH, "%01X", Integer.valueOf(level))
				+ "_RTC_PRIORITY_LEVEL" + level;
	}
}
