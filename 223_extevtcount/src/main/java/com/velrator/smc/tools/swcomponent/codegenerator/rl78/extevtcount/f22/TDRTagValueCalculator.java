/*
 * Produces the hexadecimal register text for the count value: it reads the CountValue item of the
 * tag's allocatable and pads it to two digits in low-8-bit mode, otherwise to four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source
				.getOption("ModeSetting");
		IOption optIntervalValue = source
				.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem) optIntervalValue
				.getItem("CountValue");
		// ModeSetting may be absent, hence the null check; a count of 200 gives "C8" here and
		// "00C8" below, and both widths are minimums, not limits.
		if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntval.getValue()));
		}
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
	}
}
