/*
 * Emits the pwmDelay input value as a hex string of at least four uppercase digits for the
 * generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR2ValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource option =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);;
        IItem item = option.getOption("pwmDelay").getItem("input");

        // A delay of 100 prints as 0064. A non-integral value makes String.format throw
        // IllegalFormatConversionException.
        return String.format(Locale.ENGLISH, "%04X", item.getValue());	

	}

}
