/*
 * Fills the TRDGRB0 tag with pinBPeriod plus pinBWaitTime from the options' input items, written
 * as uppercase hexadecimal of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculator for TRDGRB0 of G24 PWM3
 *
 *
 */
public class TRDGRB0TagValueCalc extends AbstractTagValueCalculator
{
	public String getValue()
	{
		// Get AllocatableOptionSource
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		// Get Value from Option
		
		
		IDynamicItem itemActiveBValue = (IDynamicItem) optionSource.getOption("pinBPeriod")
				.getItem("input");
						
		IDynamicItem itemWaitBValue = (IDynamicItem) optionSource.getOption("pinBWaitTime")
				.getItem("input");

		long varActiveBValue = itemActiveBValue.getValue();
		long varWaitBValue = itemWaitBValue.getValue();
	

		// A pin B value of 200 and a wait of 50 give 250, printed as "00FA". If either item is not
		// an IDynamicItem, the casts above throw ClassCastException.
		return String.format(Locale.ENGLISH, "%04X",  varActiveBValue + varWaitBValue );    
	}
}
