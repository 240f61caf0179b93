/*
 * Computes a wait count from the counting clock in Hz, switching to fCLK_MAX when the counting
 * clock is exactly 0. It uses (MHz × 5 − 8) / 12, then rounds the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G22IICWaitingTimeTagValue extends AbstractTagValueCalculator
{

	public G22IICWaitingTimeTagValue()
	{
	}

	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		
		// Both socket values are cast to Double, so a value of any other type throws
		// ClassCastException here or on the next line.
		double InputClockValue = (Double)inputClock.getValue();
		if(InputClockValue == 0) 	InputClockValue = (Double)inputClock_Max.getValue();

		// wait count from the clock in MHz, rounded up, at least 1
		double value = (((InputClockValue)/1000000)*5 - 8) / 12;
		
		// Adds 1 to any positive fraction before the cast truncates, giving a ceiling: 32 MHz
		// gives (160 − 8) / 12 ≈ 12.67, then 13.
		value = ((value) > ((int)value)) ? value+1 : value;
		// 1 MHz gives (5 − 8) / 12 = −0.25, which is left unchanged above and becomes 1 here.
		value = (0 >= value) ? 1 : value;
		
		return String.valueOf((int)value);
	}
}
