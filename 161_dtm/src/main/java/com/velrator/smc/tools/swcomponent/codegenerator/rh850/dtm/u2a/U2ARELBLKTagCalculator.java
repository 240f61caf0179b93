/*
 * Reads the value of the dynamic item "opblank", held in the option of the same name on the tag's
 * allocatable, and returns it as an eight-digit uppercase hexadecimal string. The option and item
 * are assumed present.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class U2ARELBLKTagCalculator extends AbstractTagValueCalculator {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {

		// get the allocatable component
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("opblank");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("opblank");
		// Zero-padded to eight digits, e.g. 255 gives "000000FF"; the fixed locale keeps the
		// digits ASCII.
		return String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
	}
}
