/*
 * Emits the pwmDuty1 value shifted by the pwmDelay value as a hex string of at least four
 * uppercase digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR3ValueTagValue extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource option =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);;
        IItem item = option.getOption("pwmDuty1").getItem("input");
        IItem item1 = option.getOption("pwmDelay").getItem("input");
        // The values are summed first and then formatted: 500 plus 100 gives 600, printed as 0258.
        // Sums above 0xFFFF print more than four digits.
        return String.format(Locale.ENGLISH, "%04X", item.getValue()+item1.getValue());	

	}

}
