/*
 * Renders the "optbv0" dynamic item of the tag's allocatable as zero-padded uppercase hex,
 * shifting the number left by three first when the "bbr" option has "itemucb" selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 
 * Timer value 0
 * 
 *
 */
public class TimerValue0TagValueCalculator extends AbstractTagValueCalculator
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
		IOption optIntervalValue = source.getOption("optbv0");
		IOption opbbr = source.getOption("bbr");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("optbv0");
		// The unshifted text is the default and is kept for any "bbr" selection other than
		// "itemucb".
		String regcalue = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
		if("itemucb".equals(opbbr.getSelection().getId()))
		{
			 // Shifting by three multiplies by eight, so 0x10 is written as "00000080".
			 regcalue = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue() << 3);
		}
		return regcalue;
	}
}
