/*
 * Emits the frame count as upper-case hex, zero-padded to four digits. The value is read from the
 * "frame" item of the "framecount" option in the allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FrameCountTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("framecount");
		// The cast assumes the item is an IDynamicItem; if getOption returns null, this chained
		// call throws NullPointerException.
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("frame");

		// For example, a count of 16 becomes "0010".
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
