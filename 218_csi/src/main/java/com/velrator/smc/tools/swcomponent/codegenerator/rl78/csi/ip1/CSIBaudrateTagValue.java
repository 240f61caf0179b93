/*
 * Produces a tag value from the BaudrateValue item of the Bitrate option, written as a shifted hex
 * constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CSIBaudrateTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optBaudrateValue = source
				.getOption("Bitrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
				.getItem("BaudrateValue");
		// Shifts the value left by 9 and prints four uppercase hex digits, so 3 becomes 1536,
		// written 0600.
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue
				.getValue() << 9);
	}
}
