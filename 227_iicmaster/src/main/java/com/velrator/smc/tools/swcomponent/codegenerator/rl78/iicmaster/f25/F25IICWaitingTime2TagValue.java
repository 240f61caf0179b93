/*
 * Computes a wait count from the "CountingClock" socket as a decimal string. It falls back to
 * "fCLK_MAX" when the counting clock is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25IICWaitingTime2TagValue extends AbstractTagValueCalculator
{
/*
 * Wait count = ((fCLK[MHz] * 20) - 8) / 12, rounded up, at least 1
 */
public String getValue()
{
	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class );
	IInputSocket inputClock_Max = source.getInputSocket( "fCLK_MAX" );
	IInputSocket inputClock = source.getInputSocket("CountingClock");
	double InputClockValue = (Double)inputClock.getValue();
	// Both socket values are unboxed as Double, so a null value throws NullPointerException.
	if(InputClockValue == 0)
	{
		InputClockValue = (Double)inputClock_Max.getValue();
	}
	double value = ((InputClockValue/1000000)*20-8)/12;
	// Rounds up: 32 MHz gives (640-8)/12 = 52.67, which becomes 53.
	if(value > (int)value)
	{
		value = value + 1;
	}
	// Low clocks give negative results: 0.2 MHz gives (4-8)/12 = -0.33, which the (int) cast
	// leaves alone and this clamp lifts to 1.
	if(0.0 >= value)
	{
		value = 1.0;
	}
	return String.valueOf((int)value);
}
	
}
