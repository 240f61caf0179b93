/*
 * Produces a tag's text from a setting item. The subclass maps the tag id to an option id and an
 * item id. The item's current numeric value is then read from the option source of the tag's
 * allocatable, and the subclass turns that number into the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractADCTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String optionId = getOptionId(getTag().getId());
		String itemId = getItemId(getTag().getId());
		// An empty id means the tag maps to no setting, so the result is null. The result is also
		// null when the option is not found.
		if (optionId.isEmpty() || itemId.isEmpty()) {
			return null;
		}

		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optComparingValue = optionSource.getOption(optionId);
		if (optComparingValue == null) {
			return null;
		}
		// The item is treated as a dynamic item so that its long value can be handed to
		// getTagValue.
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itemId);
		return getTagValue(itemComparingValue.getValue());
	}

	protected abstract String getOptionId(String tagId);

	protected abstract String getItemId(String tagId);

	protected abstract String getTagValue(long itemValue);
}
