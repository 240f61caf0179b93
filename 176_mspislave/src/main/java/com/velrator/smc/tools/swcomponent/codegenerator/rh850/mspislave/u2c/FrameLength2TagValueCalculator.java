/*
 * Produces a tag value from the allocatable's "length" option. It formats the value of that
 * option's "frame" dynamic item as an unpadded decimal number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Class used for formatting the frame length as a decimal value.
 */
public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.
	 * AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		// Options are reached the same way as in the hex calculators: through the tag's peers and
		// an adapter to IAllocatableOptionSource.
		IAllocatableOptionSource allocatalbe = (getTag()
				.getPeers().getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class);
		IOption optFrameLength = allocatalbe
				.getOption("length");

		// Get IDynamicItem instance and calculate value.
		IDynamicItem itemValue = (IDynamicItem) optFrameLength
				.getItem("frame");

		// For example, 300 becomes "300", while FrameLengthTagValueCalculator turns the same
		// length into "012C". Locale.ENGLISH keeps the digits as plain ASCII.
		return String.format(Locale.ENGLISH, "%d", Long.valueOf(itemValue.getValue()));
	}

}
