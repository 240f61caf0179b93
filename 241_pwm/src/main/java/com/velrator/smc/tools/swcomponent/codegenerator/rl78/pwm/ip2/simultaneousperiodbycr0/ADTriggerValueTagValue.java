/*
 * Produces a tag's text from the "input" item of the allocatable's "adconversion" option, which it
 * reaches through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ADTriggerValueTagValue extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source
				.getOption("adconversion");
		IItem item = option.getItem("input");
		// Formats the value as at least four uppercase hex digits, zero-padded, using the English
		// locale. For example, 300 becomes 012C and 70000 becomes 11170.
		String result = String.format(Locale.ENGLISH, "%04X", Long.valueOf(item
				.getValue()));
		return result;
	}

}
