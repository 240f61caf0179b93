/*
 * Produces the tag value as the sum of the pinBPeriod and pinBWaitTime input items, written as at
 * least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRB0TagValueCalc extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemActiveBValue = (IDynamicItem) source.getOption("pinBPeriod")
				.getItem("input");
		IDynamicItem itemWaitBValue = (IDynamicItem) source.getOption("pinBWaitTime")
				.getItem("input");
		// Example: a pin B period of 500 plus a wait time of 20 gives 520, written as "0208".
		return String.format(Locale.ENGLISH, "%04X", 
				itemActiveBValue.getValue() + itemWaitBValue.getValue()) ;
	}

}
