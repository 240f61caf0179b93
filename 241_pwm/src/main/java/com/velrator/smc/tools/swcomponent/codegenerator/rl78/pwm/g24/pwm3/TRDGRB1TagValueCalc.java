/*
 * Fills the TRDGRB1 tag with the pinBWaitTime input value alone, so it equals the TRDGRB0 value
 * minus the pin B period.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculator for TRDGRB1 of G24 PWM3
 *
 *
 */
public class TRDGRB1TagValueCalc extends AbstractTagValueCalculator
{
	public String getValue()
	{
		// Get AllocatableOptionSource
		IAllocatableOptionSource optionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		// Get Value from Option	
		IDynamicItem itemWaitBValue = (IDynamicItem) optionSource.getOption("pinBWaitTime")
				.getItem("input");

		long varWaitBValue = itemWaitBValue.getValue();

		// A wait of 50 prints as "0032"; the format pads to four digits but does not shorten
		// longer values.
		return String.format(Locale.ENGLISH, "%04X", varWaitBValue);    
	}
}
