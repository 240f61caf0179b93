/*
 * Produces a tag's text from the IntervalValue item of the allocatable reached through the tag's
 * peers, formatted in uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class CDRTagValueCalculator, formats the value of the item IntervalValue as four hex digits
 */
public class CDRTagValueCalculator extends AbstractTagValueCalculator{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("IntervalValue");
		// Pads to at least four digits: 1000 becomes 03E8 and 255 becomes 00FF, while values above
		// FFFF print five or more digits.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
}
