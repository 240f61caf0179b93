/*
 * Produces the hex text of the interval or trigger value for the timer register tag, chosen by
 * "FilterMode". The count modes read "intervalValueText": 8-bit counting uses two hex digits,
 * 16-bit uses four, and 32-bit uses the upper four of eight. Every other mode reads
 * "triggerIntervalValueText" as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLIntervalValueTagCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		String tagValue = "0";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
		
		IOption optFilterMode = optionSource.getOption("FilterMode");
		if (optFilterMode.isActive("8bitCountMode") || optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("32bitCountMode"))
		{
			IOption optIntervalValue = optionSource.getOption("IntervalValue");
			IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText");

			// When more than one mode is active, the 8-bit check wins, then the 16-bit one. The
			// width in "%02X" is a minimum, so a larger value such as 0x1FF still prints all three
			// digits, "1FF".
			if (optFilterMode.isActive("8bitCountMode"))
			{
				tagValue = String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
			}
			else if (optFilterMode.isActive("16bitCountMode"))
			{
				tagValue = String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
			}
			else if (optFilterMode.isActive("32bitCountMode"))
			{
				// Keeps the high 16 bits: 0x12345678 becomes "12345678" and the tag gets "1234".
				// The matching low half comes from ITLValueLow16bitTagCalculator.
				String totalValue = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
				tagValue = totalValue.substring(0, 4);
			}
		}
		else
		{
			IOption optTriIntervalValue = optionSource.getOption("TriggerIntervalValue");
			IDynamicItem itemTriIntervalValue = (IDynamicItem) optTriIntervalValue.getItem("triggerIntervalValueText");

			tagValue = String.format(Locale.ENGLISH, "%04X", itemTriIntervalValue.getValue());
		}
		return tagValue;
	}

}
