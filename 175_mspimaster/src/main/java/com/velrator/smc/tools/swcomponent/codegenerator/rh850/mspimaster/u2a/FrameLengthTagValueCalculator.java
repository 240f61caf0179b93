/*
 * Produces the frame length tag value as four-digit upper-case hexadecimal. It is 32 whenever a
 * "SafeSpiFunction" option exists and its "DisableItem" is not active. Otherwise it is the "frame"
 * item of the "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLengthTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optFrameLength = source.getOption("length");
		IOption optsafemspi = source.getOption("SafeSpiFunction");

		if (optsafemspi != null && !optsafemspi.isActive("DisableItem")) {
			// 32 formats as "0020". A configured frame value of 16 would give "0010".
			return String.format(Locale.ENGLISH, "%04X", 32);
		}
		IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");

		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}
}
