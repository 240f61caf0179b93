/*
 * Supplies the tag value for the TRDIOD1 duty setting: the TRDIOD1Duty item's value written as
 * four uppercase hex digits, so 16 becomes 0010.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDD1DutyvalueTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue =  source.getOption("TRDIOD1Duty");
		// When the TRDIOD1Duty option is missing from the peers, the tag value is null, and the
		// item lookup below never runs on a null option.
		if(optIntervalValue == null){
			return null;
		}
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("TRDIOD1Duty");
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
