/*
 * Tag value for generated code: the slave's own duty item value, read from its dutyvalue option
 * and written as at least four upper-case hex digits, so 500 becomes "01F4". The item value must
 * be decimal text for Long.valueOf.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyvalueTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_DUTYVALE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_DUTYVALUE);

		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
