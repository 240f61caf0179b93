/*
 * Emits the frame length as upper-case hex, zero-padded to four digits. It uses the same rule as
 * the decimal variant: 32 when "SafeSpiFunction" is present with "DisableItem" inactive, otherwise
 * the "frame" item of the "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLengthTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optFrameLength = source
				.getOption("length");
		IOption optsafemspi = source.getOption("SafeSpiFunction");//$NON-NLS-1$
		// The fixed length is also printed in hex, so 32 becomes "0020".
		if (optsafemspi != null && !optsafemspi.isActive("DisableItem")) {
			return String.format(Locale.ENGLISH, "%04X", 32);
		}
		// This line is reached only when the option is absent or "DisableItem" is active; for
		// example, a frame value of 8 yields "0008".
		IDynamicItem itemValue = (IDynamicItem) optFrameLength
				.getItem("frame");

		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
