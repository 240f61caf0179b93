/*
 * Produces the tag text for the duty value. It reads the dutyvalue item from the tag's peer option
 * source and formats it as uppercase hexadecimal zero-padded to at least 4 digits, or returns null
 * when that option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyCDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
		getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = source.getOption("dutyvalue");
	    
		if(optIntervalValue != null) {
			IDynamicItem itemIntervalValue =(IDynamicItem) optIntervalValue.getItem("dutyvalue");
			// For example, a value of 79 becomes 004F; values above FFFF produce more than 4
			// digits.
			return String.format(Locale.ENGLISH, "%04X",itemIntervalValue.getValue());
		} else {
			return null;
		}
	}

}
