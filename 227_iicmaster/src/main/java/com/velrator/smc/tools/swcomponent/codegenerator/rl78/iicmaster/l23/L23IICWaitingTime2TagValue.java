/*
 * Computes a wait count from the counting clock as ceil((MHz*20 - 8)/12), with a minimum of one,
 * and returns it as a decimal string. When the counting clock is zero, fCLK_MAX is used instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23IICWaitingTime2TagValue extends AbstractTagValueCalculator
{
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket inputClock=source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max=source.getInputSocket("fCLK_MAX");
		
		double InputClockValue=(Double)inputClock.getValue();
		
		if(InputClockValue==0)
		{
			InputClockValue=(Double)inputClock_Max.getValue();
		}
			

		// For example, 32000000 Hz gives (640 - 8)/12 = 52.67.
		double value = ((InputClockValue/1000000*20)-8)/12;

		// One is added only when a fraction remains, so 52.67 becomes 53. An exact quotient, such
		// as 6 for 4 MHz, stays as it is.
		if(value>(int)value)
		{
			value=value+1;
		}
		// A zero or negative value, which any clock at or below 0.4 MHz gives, is forced to 1.
		if(0>=value)
		{
			value=1;
		}

		return String.valueOf((int)value);
	}
}
