/*
 * Produces the tag text for the duty. It looks up the dutyvalue option through the tag's
 * allocatable and formats that item's value as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyvalueTagValueCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP3PWMConstants.OPDUTY);
		// A missing duty option yields null instead of a tag string.
		if (optIntervalValue == null)
			return null;
		
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP3PWMConstants.OPDUTY);
		// The value must be integral for %X. Example: 23999 becomes "5DBF", and values below
		// 0x1000 are zero-padded.
		return  String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
}
