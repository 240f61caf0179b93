package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SPIDTagCalculator extends AbstractTagValueCalculator
{
	private static final int EFFECTIVE_LENGTH = 8;

	public String getValue()
	{
		String optionId = IP3Constants.OPTION_SPID;
		String itemId = IP3Constants.ITEM_SPID;
		if (optionId.isEmpty() || itemId.isEmpty())
		{
			return null;
		}

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		IOption optTxtValue = optionSource.getOption(optionId);
		if (optTxtValue == null)
		{
			return null;
		}
		IDynamicItem itemTxtValue = (IDynamicItem) optTxtValue.getItem(itemId);
		// The value is shifted two bits up: input 3 becomes 12, which is rendered as "0000000C".
		return getTagValue(itemTxtValue.getValue() << 2);
	}

	protected String getTagValue(long value)
	{
		/* Get the value's original string */
		String hexValue = Long.toHexString(value);
		StringBuilder tagValue = new StringBuilder();
		/* Append 0 ahead */
		appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - hexValue.length());
		/* Append value */
		tagValue.append(hexValue);
		// Locale.ENGLISH keeps the case mapping of the hex digits independent of the machine's
		// default locale.
		return tagValue.toString().toUpperCase(Locale.ENGLISH);
	}

	/**
	 * append effective bit 0 into destination
	 * 
	 * @param tagValue
	 *            string builder
	 * @param length
	 *            need append a number of length
	 */
	private void appendEffectiveBit(StringBuilder tagValue, int length)
	{
		for (int index = 0; index < length; index++)
		{
			tagValue.append("0");
		}
	}
}
