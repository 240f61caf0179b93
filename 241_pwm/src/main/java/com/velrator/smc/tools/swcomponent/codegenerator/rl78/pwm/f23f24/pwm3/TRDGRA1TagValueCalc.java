/*
 * Computes a template tag value as the PWM period minus the pin A active period. The result is
 * rendered as four-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA1TagValueCalc extends AbstractTagValueCalculator
{
	
	@Override
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod").getItem("input");	//$NON-NLS-1$
      	IDynamicItem itemActiveAValue = (IDynamicItem) source.getOption("pinAPeriod").getItem("input");	//$NON-NLS-1$

		 // Both values come from the "input" items of their options. For example, a period of 1000
		 // and a pin A value of 250 give 750, printed as "02EE".
		 return String.format(Locale.ENGLISH, "%04X", itemPWMValue.getValue() - itemActiveAValue.getValue());	//$NON-NLS-1$
	}

}
