/*
 * Formats the configured count value as uppercase hex. It uses two digits when the mode setting
 * has "low8bits" active and four digits otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue() {

		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("ModeSetting");
		IOption optIntervalValue = source.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem)optIntervalValue.getItem("CountValue");

		// A missing mode-setting option falls through to the four-digit form. For example, a count
		// of 200 gives "00C8", or "C8" in low-8-bit mode.
		if (optOperationMode != null && optOperationMode.isActive("low8bits"))
		{	
			// %02X only sets a minimum width, so a value above 255 still prints all of its digits.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntval.getValue()));
		}
		
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));		
	}
}
