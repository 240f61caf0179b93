/*
 * Produces the skipping-count tag text from the skipping-count option's selected item. It removes
 * every occurrence of "count" from the item id, parses the rest as a decimal int, and prints it as
 * at least two uppercase hex digits, so count15 gives 0F. If the remainder is not a number, the
 * parse throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SkippingCountTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		final IItem item = source.getOption(IP2KB3SimulByCrConstants.OPT_SKIPPINGCOUNT).getSelection();
		return String.format(Locale.ENGLISH, "%02X",
				Integer.parseInt(item.getId().replace(IP2KB3SimulByCrConstants.ITM_COUNT, "")));
	}
}
