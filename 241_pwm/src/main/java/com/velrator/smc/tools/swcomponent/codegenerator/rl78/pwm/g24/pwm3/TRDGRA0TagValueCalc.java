/*
 * Fills the TRDGRA0 tag with the pwmPeriod option's input value as uppercase hexadecimal, padded
 * to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculator for TRDGRA0 of G24 PWM3
 *
 *
 */
public class TRDGRA0TagValueCalc extends AbstractTagValueCalculator
{
	public String getValue()
	{
		// Get AllocatableOptionSource
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		// Get Value from Option
		IDynamicItem itemPWMValue = (IDynamicItem) optionSource.getOption("pwmPeriod")
				.getItem("input");


		long valuePWMValue = itemPWMValue.getValue();

		// For example, a period of 1000 gives "03E8"; values above 0xFFFF print more than four
		// digits.
		return String.format(Locale.ENGLISH, "%04X", valuePWMValue);    
	}
}
