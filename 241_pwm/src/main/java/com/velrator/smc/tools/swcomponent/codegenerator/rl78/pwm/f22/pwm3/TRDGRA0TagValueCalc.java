/*
 * Produces the tag value from the pwmPeriod option's input item as at least four uppercase
 * hexadecimal digits. For example, an input of 1000 becomes "03E8".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA0TagValueCalc extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod")
				.getItem("input");
		// Locale.ENGLISH keeps the hex text independent of the platform's default locale.
		return String.format(Locale.ENGLISH, "%04X", itemPWMValue.getValue()) ;
	}

}
