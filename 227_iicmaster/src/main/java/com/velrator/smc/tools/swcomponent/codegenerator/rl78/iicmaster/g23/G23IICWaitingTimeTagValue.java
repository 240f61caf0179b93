/*
 * Computes a wait count from the counting clock at 5 counts per MHz, minus 8, divided by 12 and
 * rounded up, with a floor of 1. When the counting clock reads zero, the value of the fCLK_MAX
 * socket is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G23IICWaitingTimeTagValue extends AbstractTagValueCalculator 
{
	
	public String getValue() 
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("CountingClock");  
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX"); 
		double InputClockValue =(Double)inputClock.getValue(); 
		if(InputClockValue ==0 )
		{
			InputClockValue =(Double)inputClock_Max.getValue();
		}
		
		double dCalVal = 0; 
		// Example at 32 MHz: 32 * 5 = 160, minus 8 is 152, divided by 12 is 12.67, which rounds up
		// to 13.
		dCalVal = InputClockValue / 1000000 * 5;  //入力クロック(MHz)から待ち回数を算出
		dCalVal-=8;
		dCalVal =(dCalVal / 12 ) ;
		// Adding 1 to a fractional value before the int cast in the return acts as a ceiling for
		// positive counts.
		if (dCalVal > (int)dCalVal) 
		{
			dCalVal = dCalVal +1;
		}
        // A clock below 1.6 MHz gives 8 or fewer counts before the offset, so the count is zero or
        // negative and is clamped to 1.
        if (0 >= dCalVal) 
        {
			dCalVal = 1 ;
		} 
        return String.valueOf ((int)dCalVal); 
	}
}
