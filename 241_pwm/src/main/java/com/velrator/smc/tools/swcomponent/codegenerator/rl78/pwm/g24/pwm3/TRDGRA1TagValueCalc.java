/*
 * Fills the TRDGRA1 tag with pwmPeriod minus pinAPeriod, both read from the options' input items,
 * as uppercase hexadecimal of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculator for TRDGRA1 of G24 PWM3
 *
 *
 */
public class TRDGRA1TagValueCalc extends AbstractTagValueCalculator
{
	public String getValue()
	{
		// Get AllocatableOptionSource
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		// Get Value from Option


		IDynamicItem itemPWMValue = (IDynamicItem) optionSource.getOption("pwmPeriod")
				.getItem("input");
						
		IDynamicItem itemActiveAValue = (IDynamicItem) optionSource.getOption("pinAPeriod")
				.getItem("input");


		long valuePWMValue = itemPWMValue.getValue();
		long varActiveAValue = itemActiveAValue.getValue();


		// A period of 1000 and a pin A value of 300 give 700, printed as "02BC". If pin A exceeds
		// the period, the negative long prints as sixteen hex digits.
		return String.format(Locale.ENGLISH, "%04X", valuePWMValue-varActiveAValue);    
	}
}
