/*
 * Formats the CountValue item as an uppercase hex register value: two digits when ModeSetting has
 * low8bits active, four otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);

		// ModeSetting may be absent, hence the null check below; without it the four-digit form is
		// used.
		IOption optOperationMode = source.getOption("ModeSetting");
		IOption optIntervalValue = source.getOption("CountValue");

		IDynamicItem itemCntVal = (IDynamicItem) optIntervalValue
				.getItem("CountValue");

		String value;
		if (optOperationMode!=null && optOperationMode.isActive("low8bits")) {
			// A count of 200 gives "C8" here and "00C8" in the else branch.
			value = String.format(Locale.ENGLISH, "%02X", (itemCntVal
					.getValue()));
		} else {
			value = String.format(Locale.ENGLISH, "%04X", (itemCntVal
					.getValue()));
		}
		return value;
	}

}
