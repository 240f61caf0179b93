/*
 * Produces the tag value from the pinBWaitTime input item alone, written as at least four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRB1TagValueCalc extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemWaitBValue = (IDynamicItem) source.getOption("pinBWaitTime")
				.getItem("input");
		// Example: a wait time of 20 gives "0014". %04X pads with zeros to four digits but never
		// cuts longer values.
		return String.format(Locale.ENGLISH, "%04X", itemWaitBValue.getValue()) ;
	}

}
