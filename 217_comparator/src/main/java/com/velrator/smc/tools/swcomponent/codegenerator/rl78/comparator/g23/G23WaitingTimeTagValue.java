/*
 * Computes a wait count from the comparator's clock. It reads CountingClock from the owning
 * allocatable's option source, falls back to fCLK_MAX when that is zero, and returns
 * ceil((clock/1E06 × 30 − 8) / 12) as an integer string of at least 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The G23WaitingTimeTagValue
 * 
 */
public class G23WaitingTimeTagValue extends AbstractTagValueCalculator {
	
	public String getValue() {
		double waittime = 30;
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket inputClock = source.getInputSocket("CountingClock");
		IInputSocket inputClock_Max = source.getInputSocket("fCLK_MAX");
		// The socket value is cast to Double and unboxed, so it must hold a non-null Double.
		double InputClockValue =  (Double)inputClock.getValue();
		// fall back to the maximum fCLK when no counting clock is set
		if (InputClockValue==0)
		{
			InputClockValue=(Double)inputClock_Max.getValue();
		}
		// For 32000000: 32 × 30 = 960, minus 8 is 952, divided by 12 is 79.33, and ceil gives 80.
		double value=Math.ceil(((InputClockValue/1E06)*waittime - 8)/12);
		// A clock of 200000 gives (6 − 8) / 12 ≈ −0.17, which ceil turns into −0.0. This test
		// catches that, so the result is 1.
		if (0>=value)
		{
			value=1;
		}
		return String.valueOf((int)value);
	}
}
