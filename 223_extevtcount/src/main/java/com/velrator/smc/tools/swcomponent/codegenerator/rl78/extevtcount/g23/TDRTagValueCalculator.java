/*
 * Formats the CountValue item of the CountValue option, found through the allocatable's option
 * source, as hex. It uses two digits when a ModeSetting option exists and its low8bits item is
 * active, and four digits otherwise. For example, a count of 26 gives "1A" or "001A".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption optOperationMode = optionSource.getOption("ModeSetting");
		IOption optIntervalValue = optionSource.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem)optIntervalValue.getItem("CountValue");
		
		// A missing ModeSetting option falls through to four digits. The widths are minimums, so a
		// value above FF still prints all of its digits.
		if ((optOperationMode != null) && (optOperationMode.isActive("low8bits"))) {
			return String.format(Locale.ENGLISH,"%02X", itemCntval.getValue());
		}else{
			return String.format(Locale.ENGLISH, "%04X", itemCntval.getValue());
		}
	}
}
