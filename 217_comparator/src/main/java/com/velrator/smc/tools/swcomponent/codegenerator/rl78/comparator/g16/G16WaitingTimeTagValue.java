/*
 * Computes the G16 comparator waiting-time count as a tag value. It reads the counting clock in Hz
 * from the allocatable's input sockets and converts a fixed wait of 100 into a whole count, which
 * is at least 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G16WaitingTimeTagValue extends AbstractTagValueCalculator {
	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */ 
	public String getValue() {

		double waittime = 100;
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		
		// If the counting clock has not been set, its value is 0, and the maximum fCLK is used
		// instead so that the result is still usable.
		double InputClockValue = (Double)inputClock.getValue();
		// using max input clock for correct waiting time if inputClock is not
		// config
		if(InputClockValue == 0){
			InputClockValue = (Double)inputClock_Max.getValue();
		}
		
		// Example: a clock of 32000000 gives 32, then 32 × 100 − 8 = 3192, and 3192 ÷ 12 = 266, so
		// the result is "266".
		double value = Math.ceil(((InputClockValue / 1000000.0f) * waittime - 8)
				/ 12.0);
		// A slow clock makes the value zero or negative. For example, a clock of 50000 gives (0.05
		// × 100 − 8) ÷ 12, which rounds up to 0, so the count is raised to 1.
		if (0 >= value) {
			value = 1;
		}
		return String.valueOf((int) value);
	}
}
