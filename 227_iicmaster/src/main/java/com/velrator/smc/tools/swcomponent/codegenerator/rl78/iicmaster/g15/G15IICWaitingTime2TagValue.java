/*
 * Computes a wait count for a code tag from the counting clock in MHz as the ceiling of
 * (MHz*20-8)/12, with a minimum of 1. When the counting clock reads 0, it uses the "fCLK_MAX"
 * socket instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G15IICWaitingTime2TagValue extends AbstractTagValueCalculator{

	public String getValue(){
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		final IInputSocket  inputClock = source.getInputSocket("CountingClock");
		final IInputSocket  inputClock_Max = source.getInputSocket("fCLK_MAX");

		// Both socket values must be Double objects; any other type fails the cast.
		double InputClockValue = (Double)inputClock.getValue();
		if(0 == InputClockValue){
			InputClockValue = (Double)inputClock_Max.getValue();
		}
		
		// For example, 32 MHz gives (32*20-8)/12 = 52.67.
		double value = ((InputClockValue/1000000)*20-8)/12;
		//向上取整
		if(value > (int)value){
			// Adding 1 to a fractional positive value and truncating at the return gives the
			// ceiling: 52.67 becomes 53.67 and is returned as "53".
			value +=1;
		}
		
		//0为异常情况
		value = (0 >= value) ? 1 : value;
		
		// A negative result is not raised by the increment. For example, a clock of 0 gives -0.67,
		// which the zero check replaces with 1.
		return String.valueOf((int)value);
	}

}
