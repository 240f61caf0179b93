/*
 * Produces a channel's duty register value as a tag string by reading the "dutyvalue" item from
 * the allocatable's own options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyvalueTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source= this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("dutyvalue");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("dutyvalue");
		// Written as at least four uppercase hex digits, with no prefix. For example, 8000 becomes
		// "1F40".
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }

}
