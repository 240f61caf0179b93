/*
 * Formats the pwmDuty0 input item's value as uppercase hexadecimal, zero-padded to at least four
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Duty0ValueTagValue extends AbstractTagValueCalculator
{
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem item = optionSource.getOption("pwmDuty0").getItem("input");	
		
		// For example, 255 gives "00FF" and 70000 gives "11170".
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}
}
