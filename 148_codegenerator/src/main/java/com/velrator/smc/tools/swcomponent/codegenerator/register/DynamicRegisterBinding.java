/*
 * A register binding whose value comes from a dynamic option item: it reads the item's number and
 * rearranges its bits into register positions through a 32-entry map.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.register;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class DynamicRegisterBinding extends RegisterBinding
{
	private String optionId;
	private String itemId;
	/**
	 * Entry i names the option bit that feeds register bit i. Entries never set stay 0, so those
	 * register bits copy option bit 0.
	 */
	private int[] bitIndexMap = new int[32];

	public long getValue()
	{
		Allocatable allocatable = getAdapter(Allocatable.class);
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(this.optionId);
		DynamicItem item = (DynamicItem) option.getItem(itemId);
		long optionValue = item.getValue();
		long registerValue = 0;

		// Example: only bitIndexMap[3] = 5 set and optionValue 0x20; option bit 5 sets register
		// bit 3, the other 31 entries read clear bit 0, result 0x8.
		for (int bitIndex = 0; bitIndex < 32; bitIndex++)
		{
			if ((optionValue >> this.bitIndexMap[bitIndex] & 0x01) == 0x01)
			{
				registerValue |= (1L << bitIndex);
			}
			else
			{
				registerValue &= ~(1L << bitIndex);
			}
		}

		return registerValue;
	}

	public void setBitMap(int bitIndex, int bitMap)
	{
		this.bitIndexMap[bitIndex] = bitMap;
	}

	public void setOptionId(String optionId)
	{
		this.optionId = optionId;
	}

	public void setItemId(String itemId)
	{
		this.itemId = itemId;
	}
}
