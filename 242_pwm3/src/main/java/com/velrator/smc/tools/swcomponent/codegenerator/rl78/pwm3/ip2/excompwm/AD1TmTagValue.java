/*
 * Produces the tag text for the AD1Tm input. It reaches the allocatable's option source through
 * the tag's peers, reads the item's value and formats it as uppercase hexadecimal padded to four
 * digits, so 255 becomes "00FF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AD1TmTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource allocatableOptionSource = ((getTag().getPeers()
				.getAllocatalbe()).getAdapter(IAllocatableOptionSource.class));
		IItem item = allocatableOptionSource.getOption("AD1Tm").getItem("input");
		long input = item.getValue();

		return String.format(Locale.ENGLISH, "%04X", input);
	}
}
