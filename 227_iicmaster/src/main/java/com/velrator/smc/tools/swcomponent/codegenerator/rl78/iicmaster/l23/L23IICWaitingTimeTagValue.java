/*
 * Uses the same scheme as the other wait count but with a multiplier of 5: ceil((MHz*5 - 8)/12),
 * at least one. The clock comes from CountingClock, or from fCLK_MAX when CountingClock is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23IICWaitingTimeTagValue extends  AbstractTagValueCalculator
{

	@Override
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
			
		
		
		// For example, 32 MHz gives (160 - 8)/12 = 12.67, which rounds up to 13. An exact
		// quotient, such as 6 for 16 MHz, is kept.
		double value = ((InputClockValue/1000000*5)-8)/12;
		if(value>(int)value)
		{
			value=value+1;
		}
		// Any clock at or below 1.6 MHz gives a value of zero or less, which is forced to 1.
		if(0>=value)
		{
			value=1;
		}
		return String.valueOf((int)value);
	}
}
