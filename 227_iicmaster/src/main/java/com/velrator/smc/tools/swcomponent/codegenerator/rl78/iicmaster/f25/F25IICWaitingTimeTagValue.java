/*
 * Computes a shorter wait count from the "CountingClock" socket as a decimal string, falling back
 * to "fCLK_MAX" when the counting clock is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25IICWaitingTimeTagValue extends AbstractTagValueCalculator
{

	/*
	 * Wait count = ((fCLK[MHz] * 5) - 8) / 12, rounded up, at least 1
	 */
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
		IInputSocket inputClock_Max = source.getInputSocket( "fCLK_MAX" );
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		double InputClockValue = (Double)inputClock.getValue();
		// A zero counting clock is replaced by the maximum clock; both values must be non-null
		// Doubles.
		if(InputClockValue == 0)
		{
			InputClockValue = (Double)inputClock_Max.getValue();
		}
		double value = ((InputClockValue/1000000)*5-8)/12;
		// Rounds up: 32 MHz gives (160-8)/12 = 12.67, which becomes 13. The (int) cast truncates
		// toward zero, so negative values are not incremented.
		if(value > (int)value)
		{
			value = value + 1;
		}
		// 1 MHz gives (5-8)/12 = -0.25, which is clamped to 1, so the count is never below 1.
		if(0.0 >= value)
		{
			value = 1.0;
		}
		return String.valueOf((int)value);
	}

}
