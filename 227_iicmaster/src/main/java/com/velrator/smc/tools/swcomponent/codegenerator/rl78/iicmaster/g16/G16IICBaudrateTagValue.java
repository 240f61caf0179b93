/*
 * Emits the "transferRate" input value shifted left by nine bits as at least four uppercase hex
 * digits, so a value of 3 becomes 1536 and the tag reads "0600". The item must be an IDynamicItem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICBaudrateTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource allocator = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optBaudrateValue = allocator.getOption("transferRate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
				.getItem("input");
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue
				.getValue() << 9);
	}
}
