/*
 * Works out a tag's value from an option item. Subclasses map the tag id to an option id and an
 * item id. The item is then looked up in the allocatable's option source, and subclasses turn its
 * numeric value into text. The result is null when either id is empty or the option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractADCTagCalculator extends AbstractTagValueCalculator {

	public AbstractADCTagCalculator() {
	}

	@Override
	public String getValue() {
		String optionId = getOptionId(getTag().getId());
		String itemId = getItemId(getTag().getId());
		// getOptionId and getItemId must not return null, since isEmpty is called on them
		// directly.
		if(optionId.isEmpty() || itemId.isEmpty())
			return null;
		
		// Reaches the allocatable through the tag's peers; this expects it to adapt to an option
		// source.
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		
		IOption optComparingValue = optionSource.getOption(optionId);
		if (optComparingValue == null)
			return null;
		
		// The item must be an IDynamicItem, or the cast throws ClassCastException.
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue
				.getItem(itemId);

		return getTagValue(itemComparingValue.getValue());
	}

	protected abstract String getOptionId(String tagId);
	
	protected abstract String getItemId(String tagId);
	
	protected abstract String getTagValue(long itemValue);
	
}
