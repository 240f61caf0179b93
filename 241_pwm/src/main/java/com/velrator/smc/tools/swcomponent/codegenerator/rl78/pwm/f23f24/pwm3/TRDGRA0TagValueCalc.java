/*
 * Computes a template tag value from the input item of the pwmPeriod option, as uppercase hex
 * padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA0TagValueCalc extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod").getItem("input");	//$NON-NLS-1$

		// Locale.ENGLISH keeps the hex digits ASCII. For example, a period of 1000 gives "03E8";
		// values above FFFF print more than four digits.
		return String.format(Locale.ENGLISH, "%04X", itemPWMValue.getValue());
	}

}
