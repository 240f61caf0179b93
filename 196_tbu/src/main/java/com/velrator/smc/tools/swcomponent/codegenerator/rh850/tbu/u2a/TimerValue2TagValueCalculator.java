/*
 * Turns the number held by the "optbv2" dynamic item of the "optbv2" option on the tag's
 * allocatable into uppercase hexadecimal text for generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Timer Value 2
 *
 */
public class TimerValue2TagValueCalculator extends	AbstractTagValueCalculator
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
		IOption optIntervalValue = source.getOption("optbv2");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("optbv2");
		// Zero-padding keeps at least eight digits, so 26 is written as "0000001A".
		return String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
	}
}
