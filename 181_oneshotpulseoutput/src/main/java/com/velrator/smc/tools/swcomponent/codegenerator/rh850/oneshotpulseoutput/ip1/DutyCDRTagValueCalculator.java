/*
 * Produces the tag text for the duty register by reading the dutyvalue item from the tag's peer
 * allocatable. The value is printed as uppercase hexadecimal, padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DutyCDRTagValueCalculator extends AbstractTagValueCalculator {
	
    @Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("dutyvalue");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("dutyvalue");
		// Example: a value of 1000 gives "03E8", and values above 0xFFFF print more than four
		// digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
