/*
 * Supplies the duty 0 tag for generated code: it takes the pwmDuty0 input item of the tag's
 * allocatable, converts the value to Long and writes it as uppercase hex padded to four digits, so
 * 1000 becomes 03E8.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Duty0ValueTagValueCalculator extends AbstractTagValueCalculator 
{
	@Override
	public String getValue()
	{
		IAllocatableOptionSource allocater_opt = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		IItem item = allocater_opt.getOption("pwmDuty0").getItem("input");

		return String.format(Locale.ENGLISH ,"%04X", Long.valueOf(item.getValue()));
	}
}
