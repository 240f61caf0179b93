/*
 * Computes a tag's value from a dynamic item on the tag's allocatable. Subclasses map the tag id
 * to an option id and an item id, and turn the item's numeric value into the tag text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractADCTagCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		String optId = getOptionId(getTag().getId());
		String itmId = getItemId(getTag().getId());
		// An empty option id or item id returns null before any lookup.
		if (optId.isEmpty() == true || itmId.isEmpty() == true)
		{
			return null;
		}

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optComparingValue = source.getOption(optId);
		if (optComparingValue == null)
		{
			return null;
		}
		// Only a missing option gives null; the item found under itmId is cast to IDynamicItem and
		// used without a null check.
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itmId);
		return getTagValue(itemComparingValue.getValue());
	}
	
	protected abstract String getOptionId(String tagId);
	protected abstract String getItemId(String tagId);
	protected abstract String getTagValue(long itemValue);

}
