/*
 * Formats the value of the "transferClock" option's "input" item as at least two uppercase hex
 * digits for the low-width tag, so 151 becomes "97". The item must be an IDynamicItem, or the cast
 * throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICABaudrateWlTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource allocator = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optBaudrateValue = allocator.getOption("transferClock");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
				.getItem("input");
		return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue
				.getValue());
	}

}
