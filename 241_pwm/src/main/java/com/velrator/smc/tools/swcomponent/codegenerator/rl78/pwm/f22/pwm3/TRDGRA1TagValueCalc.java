/*
 * Produces the tag value as the pwmPeriod input minus the pinAPeriod input, written as at least
 * four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA1TagValueCalc extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod")
				.getItem("input");
		IDynamicItem itemActiveAValue = (IDynamicItem) source.getOption("pinAPeriod")
				.getItem("input");
		// Example: a period of 1000 and a pin A active value of 400 give 600, written as "0258".
		// Values above FFFF use more digits.
		return String.format(Locale.ENGLISH, "%04X", 
				itemPWMValue.getValue() - itemActiveAValue.getValue()) ;
	}

}
