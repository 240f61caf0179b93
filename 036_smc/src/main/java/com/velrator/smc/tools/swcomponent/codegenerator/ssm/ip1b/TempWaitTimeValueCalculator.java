/*
 * Turns the "CountingClockI" input socket frequency into a wait count and returns it as four
 * uppercase hexadecimal digits. The count is 30 times the clock in MHz, plus one, divided by five
 * and rounded up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TempWaitTimeValueCalculator  extends AbstractTagValueCalculator {
	public String getValue()
	{
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputSocketClockI = optionSource.getInputSocket("CountingClockI");
        // Falls back to 32.0 MHz when the socket value is null or exactly zero, so the division
        // below always has a nonzero clock.
        Double iclk = 32.0;
        if(inputSocketClockI.getValue() != null){
            Double frequency = (Double)inputSocketClockI.getValue();
            if(Double.compare(frequency, 0.0) != 0){
                iclk = frequency/1000000.0;
            }
        }
        
        // With the 32.0 MHz default, (30 × 32 + 1) / 5 = 192.2, which rounds up to 193 and is
        // formatted as "00C1".
        int waitCount = Double.valueOf(Math.ceil((30.0 * iclk + 1.0)/5.0)).intValue();
		return String.format(Locale.ENGLISH, "%04X", waitCount);
	}
}
