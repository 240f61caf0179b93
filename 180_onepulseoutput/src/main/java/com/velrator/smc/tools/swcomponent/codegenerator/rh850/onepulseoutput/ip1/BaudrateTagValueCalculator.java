/*
 * Tag calculator that reads the Bauevalue dynamic item from the option source of the tag's
 * allocatable and renders its value as uppercase hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source;
		source = this.getTag().getPeers()
					.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_BAUEVALUE);

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(IP1Constants.OPTION_BAUEVALUE);
		// At least two digits, zero-padded. For example, 200 gives C8 and 5 gives 05, while larger
		// values simply print more digits. Locale.ENGLISH keeps the output in ASCII.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
