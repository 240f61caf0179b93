/*
 * Produces the tag text for the AD0Tm input. It reaches the allocatable's option source through
 * the tag's peers, reads the item's value and formats it as uppercase hexadecimal padded to four
 * digits, so 48 becomes "0030".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AD0TmTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource allocatableOptionSource = ((getTag().getPeers()
				.getAllocatalbe()).getAdapter(IAllocatableOptionSource.class));
		IItem item = allocatableOptionSource.getOption("AD0Tm").getItem("input");
		long input = item.getValue();
		return String.format(Locale.ENGLISH, "%04X", input);
	}
}
