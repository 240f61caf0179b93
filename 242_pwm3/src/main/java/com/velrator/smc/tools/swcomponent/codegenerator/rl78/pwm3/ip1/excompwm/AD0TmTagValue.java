/*
 * Produces the tag text for the AD0Tm setting. It reaches the option source through the tag's
 * peers, reads the value of the option's input item as a long and formats it as uppercase hex,
 * zero-padded to at least four digits. For example, 1596 becomes 063C.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class AD0TmTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {

		IAllocatableOptionSource peer = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption odd = peer.getOption("AD0Tm");
		IItem idd = odd.getItem("input");
		return String.format(Locale.ENGLISH,"%04X", Long.valueOf(idd.getValue()));
	}
}
