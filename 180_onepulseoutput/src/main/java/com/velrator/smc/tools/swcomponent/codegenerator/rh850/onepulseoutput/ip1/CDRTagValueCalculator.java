/*
 * Tag calculator that turns the IntervalValue dynamic item of the tag's allocatable into uppercase
 * hex text. The zero-padded width is chosen by whether the allocatable id contains TAUJ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source;
		source = this.getTag().getPeers()
					.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERVALVALUE);

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(IP1Constants.OPTION_INTERVALVALUE);
		// TAUJ uses a 32-bit data register, the others 16-bit
		if(this.getTag().getPeers().getAllocatalbe().getId().contains("TAUJ"))
		{
			// Example: 1000 gives 000003E8 for a TAUJ id.
			return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
		}
		else
		{
			// The same 1000 gives 03E8. Values above FFFF are not cut off and print with more
			// digits.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
		}
	}

}
