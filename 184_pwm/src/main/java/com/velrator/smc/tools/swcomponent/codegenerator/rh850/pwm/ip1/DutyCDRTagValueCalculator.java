/*
 * Produces a tag's text from the dutyvalue option's dutyvalue item, reached through the tag's
 * peers, as uppercase hexadecimal padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyCDRTagValueCalculator extends AbstractTagValueCalculator{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("dutyvalue");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("dutyvalue");
		// Example: a duty value of 500 becomes 01F4.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
