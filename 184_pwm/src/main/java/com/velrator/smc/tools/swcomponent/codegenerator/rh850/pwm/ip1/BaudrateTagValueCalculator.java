/*
 * Produces a tag's text from the Bauevalue item of the allocatable reached through the tag's
 * peers, formatted in uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class BaudrateTagValueCalculator, formats the value of the item Bauevalue as two hex digits
 */
public class BaudrateTagValueCalculator extends AbstractTagValueCalculator{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("Bauevalue");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("Bauevalue");
		// The 02 sets a minimum width, not a maximum: 10 becomes 0A, while 300 becomes 12C with
		// three digits.
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}
}
