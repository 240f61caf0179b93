/*
 * Computes a waiting-time tag value as an integer count from the comparator clock. It takes fCLK,
 * or fCLK_MAX when fCLK reads 0, divides by 1,000,000, multiplies by the wait, subtracts 8,
 * divides by 12 and rounds up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24WaitingTimeTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		double waittime = 0;
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("fCLK");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		
		double InputClockValue = ((Double)inputClock.getValue()).doubleValue(); 
		if(InputClockValue == 0.0)
		{
			InputClockValue = ((Double)inputClock_Max.getValue()).doubleValue();
		}

		if(getTag().getId().equals("wait3us")){
			waittime = 3;
		}
		// For example, fCLK 32000000 with wait3us gives ceil((96-8)/12) = 8. Any other tag id
		// leaves the wait at 0, so the result goes negative and is clamped to 1.
		double value = Math.ceil((InputClockValue/1000000*waittime-8) / 12);		
		 if(0.0 >= value){	
			 value = 1;
		 }
		
	     return String.valueOf((int)value);			
	}

}
