/*
 * Reads the falling-edge dynamic item "opfallingedtv" from the tag's allocatable and returns it as
 * eight uppercase hex digits. The value is placed above the rising-edge value produced separately.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class U2ARELFALLTagCalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {

		// get the allocatable component
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("opfallingedtv");
		// For example, 300 (0x12C) shifted left by 16 formats as "012C0000"; bits shifted past the
		// top of the value are lost.
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("opfallingedtv");
		// the falling edge value goes into the upper 16 bits
		return String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue() << 16);
	}
}
