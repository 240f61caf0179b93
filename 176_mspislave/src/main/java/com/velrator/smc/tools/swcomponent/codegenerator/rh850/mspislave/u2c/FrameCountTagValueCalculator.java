/*
 * Produces a tag value from the allocatable's "framecount" option. It takes the value of that
 * option's "frame" dynamic item and formats it as uppercase hexadecimal, zero-padded to at least
 * four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameCountTagValueCalculator extends AbstractTagValueCalculator {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.
	 * AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		// The tag's peers lead to the allocatable, which is adapted to IAllocatableOptionSource so
		// that options can be looked up by id.
		IAllocatableOptionSource allocatalbe = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = allocatalbe
				.getOption("framecount");

		// Get IDynamicItem instance and calculate value.
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("frame");

		// For example, 300 becomes "012C". Values above 0xFFFF give more than four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
	}
}
