/*
 * Produces the frame length tag value in decimal. It is 32 whenever a "SafeSpiFunction" option
 * exists and its "DisableItem" is not active. Otherwise it is the value of the "frame" item of the
 * "length" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optFrameLength = source.getOption("length");
		IOption optsafemspi = source.getOption("SafeSpiFunction");

		// A missing "SafeSpiFunction" option counts as disabled, so the configured length is used.
		// For example, a frame value of 16 yields "16".
		if (optsafemspi != null && !optsafemspi.isActive("DisableItem")) {
			return String.format(Locale.ENGLISH, "%d", 32);
		}
		IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");

		return String.format(Locale.ENGLISH, "%d", itemValue.getValue());
	}
}
