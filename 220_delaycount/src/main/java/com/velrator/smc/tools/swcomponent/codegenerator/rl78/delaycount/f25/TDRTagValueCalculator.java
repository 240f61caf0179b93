/*
 * Formats a tag's count value as uppercase hexadecimal. It reads the "CountValue" item from the
 * allocatable's option source and picks the digit width from the "ModeSetting" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
		IOption optOperationMode;
		IOption optIntervalValue;
		IDynamicItem itemCntVal;

		IAllocatableOptionSource allocatableOptionSoure = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optOperationMode = allocatableOptionSoure.getOption("ModeSetting");
		optIntervalValue = allocatableOptionSoure.getOption("CountValue");
		itemCntVal = (IDynamicItem) optIntervalValue.getItem("CountValue");
		// When getOption returns no ModeSetting option, the code falls back to the four-digit
		// form, just as it does when "low8bits" is inactive.
		if(optOperationMode != null && optOperationMode.isActive("low8bits"))
		{
			// A count of 255 gives "FF" here and "00FF" in the else branch. %02X only sets a
			// minimum width, so larger values still print all their digits. Locale.ENGLISH keeps
			// the digits ASCII.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntVal.getValue()));
		}
		else
		{
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntVal.getValue()));
		}
	}
}
