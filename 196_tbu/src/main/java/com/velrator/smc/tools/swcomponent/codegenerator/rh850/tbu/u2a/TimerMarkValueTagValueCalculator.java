/*
 * Produces the generated-code text for one tag: it reads the number held by the "optbmv" dynamic
 * item of the "optbmv" option on the tag's allocatable and writes it as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 
 * Timer mark value
 * 
 *
 */
public class TimerMarkValueTagValueCalculator extends	AbstractTagValueCalculator
{
	/**
	 * Calculate value of tag.
	 * 
	 * @return value
	 */
	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("optbmv");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("optbmv");
		// %08X zero-pads to at least eight digits, so 255 becomes "000000FF".
		return String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
	}
}
