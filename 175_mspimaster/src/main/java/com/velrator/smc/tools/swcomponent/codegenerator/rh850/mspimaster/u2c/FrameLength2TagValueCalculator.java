/*
 * Emits the frame length as a decimal number. When the "SafeSpiFunction" option exists and its
 * "DisableItem" choice is not active, the length is fixed at 32. Otherwise it is the "frame" item
 * of the "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optFrameLength = source
				.getOption("length");
		IOption optsafemspi = source.getOption("SafeSpiFunction");//$NON-NLS-1$
		// A null option skips the fixed value and falls through to the configured length.
		if (optsafemspi != null && !optsafemspi.isActive("DisableItem")) {
			return String.format(Locale.ENGLISH, "%d", 32);
		}

		IDynamicItem itemValue = (IDynamicItem) optFrameLength
				.getItem("frame");

		// The output is decimal, unlike FrameLengthTagValueCalculator, so a length of 16 prints as
		// "16".
		return String.format(Locale.ENGLISH, "%d", itemValue.getValue());
	}

}
