/*
 * Formats the dutyvalue item of the tag's own allocatable as eight zero-padded uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TUJDutyCDRTagValueCalculator  extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("dutyvalue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("dutyvalue");
		// Uses the same format as the interval tag, so a duty count of 250 becomes "000000FA"; the
		// value must be of an integral type for %X.
		return String.format(Locale.ENGLISH, "%08X",itemIntervalValue.getValue());
	}
}
