/*
 * Produces the tag text for the period. It fetches the PWMperiod option through the tag's
 * allocatable and formats that item's value as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWMPeriodTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP3PWMConstants.OPPWMPERIOD);
		// The option is used without a null check, so the PWMperiod option must exist on the
		// allocatable.
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP3PWMConstants.OPPWMPERIOD);
		// The value must be integral for %X. Example: 31999 becomes "7CFF", and smaller values are
		// zero-padded to four digits.
		return  String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
	

}
