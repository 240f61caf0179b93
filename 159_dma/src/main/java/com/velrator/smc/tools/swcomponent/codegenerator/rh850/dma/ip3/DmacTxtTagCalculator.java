/*
 * Renders a DMA text setting as eight uppercase hex digits for generated code. getValue turns the
 * tag id into an option id and an item id through two parallel switches. It then reads that
 * dynamic item from the allocatable's option source and passes the value to getTagValue, which
 * zero-pads its hex form. The two reload-count items are packed into the upper four digits instead
 * of being right-aligned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DmacTxtTagCalculator extends AbstractTagValueCalculator
{
	/**
	 * Target width in hex digits, one 32-bit word; the reload-count path splits it into two halves
	 * of four.
	 */
	private static final int EFFECTIVE_LENGTH = 8;

	public String getValue()
	{
		/* Get Option id */
		String optionId = getOptionId(getTag().getId());

		/* Get Item id */
		String itemId = getItemId(getTag().getId());

		// Tag ids missing from either switch map to the empty string, so an unknown tag gives null
		// before any option lookup happens.
		if (optionId.isEmpty() || itemId.isEmpty())
		{
			return null;
		}

		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optTxtValue = optionSource.getOption(optionId);
		IDynamicItem itemTxtValue = (IDynamicItem) optTxtValue.getItem(itemId);
		return getTagValue(itemTxtValue.getValue());
	}

	/**
	 * Both switches must list the same tag ids, because getValue needs a non-empty result from
	 * each; a tag added to only one still yields null.
	 */
	protected String getOptionId(String tagId)
	{
		switch (tagId)
		{
		case "sourceAddressTxt":
			return "sourceAddress";
		case "destinationAddressTxt":
			return "destinationAddress";
		case "transferCountTxt":
			return "transferCount";
		case "transferCountCompareTxt":
			return "transferCountCompare";
		case "addressReloadCountTxt":
			return "addressReloadCount";
		case "reloadSourceAddressTxt":
			return "reloadSourAdd";
		case "reloadDestinationAddressTxt":
			return "reloadDesAdd";
		case "reloadTransferCountTxt":
			return "reloadTransferCount";
		case "reloadAddressReloadCountTxt":
			return "reloadAddReloadCount";
		default:
			return "";
		}
	}

	/**
	 * Returns the tag id unchanged except for the four reload tags, which map to shortened item
	 * ids such as reloadSourAddTxt.
	 */
	protected String getItemId(String tagId)
	{
		switch (tagId)
		{
		case "sourceAddressTxt":
			return "sourceAddressTxt";
		case "destinationAddressTxt":
			return "destinationAddressTxt";
		case "transferCountTxt":
			return "transferCountTxt";
		case "transferCountCompareTxt":
			return "transferCountCompareTxt";
		case "addressReloadCountTxt":
			return "addressReloadCountTxt";
		case "reloadSourceAddressTxt":
			return "reloadSourAddTxt";
		case "reloadDestinationAddressTxt":
			return "reloadDesAddTxt";
		case "reloadTransferCountTxt":
			return "reloadTransferCountTxt";
		case "reloadAddressReloadCountTxt":
			return "reloadAddReloadCountTxt";
		default:
			return "";
		}
	}

	protected String getTagValue(long value)
	{
		/* Get the value's original string */
		String hexValue = Long.toHexString(value);
		StringBuilder tagValue = new StringBuilder();
		String itemId = getItemId(getTag().getId());
		// Reload counts fill the upper half: value 0x12 gives "0012" and then "0000", so
		// "00120000"; other items are padded on the left only, so 0x1234 gives "00001234". A hex
		// string longer than its width gets no padding, because the loop runs zero times for a
		// count of zero or less.
		if (itemId.equals("addressReloadCountTxt") || itemId.equals("reloadAddReloadCountTxt"))
		{
			/* Append 0 ahead */
			appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2 - hexValue.length());
			/* Append value */
			tagValue.append(hexValue);
			/* Append 0 behind */
			appendEffectiveBit(tagValue, EFFECTIVE_LENGTH / 2);
		}
		else
		{
			/* Append 0 ahead */
			appendEffectiveBit(tagValue, EFFECTIVE_LENGTH - hexValue.length());
			/* Append value */
			tagValue.append(hexValue);
		}
		// Uppercasing turns the digits a-f into A-F, so "00000abc" becomes "00000ABC".
		return tagValue.toString().toUpperCase(Locale.getDefault());
	}

	private void appendEffectiveBit(StringBuilder tagValue, int length)
	{
		for (int index = 0; index < length; index++)
		{
			tagValue.append("0");
		}
	}
}
