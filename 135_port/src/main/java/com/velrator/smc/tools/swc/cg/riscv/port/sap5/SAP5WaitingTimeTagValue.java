/*
 * Computes a wait count from the input clock as ceil(clock / 1,000,000 × 10 / 3), never below 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5WaitingTimeTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        double waittime = 10.0;//the wait time is 10 us;
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket inputClock = source.getInputSocket("IClock");
        IInputSocket inputClock_Max = source.getInputSocket("ICLK_MAX");
		double InputClockValue = (Double) inputClock.getValue();
        // A zero IClock falls back to ICLK_MAX, but only when that socket exists.
        if (inputClock_Max != null && InputClockValue == 0.00) {
			InputClockValue = (Double) inputClock_Max.getValue();
        }
		// For example, 32,000,000 gives 32 × 10 / 3 ≈ 106.7, which rounds up to 107. A clock that
		// is still zero gives 0, which is raised to 1 below.
		int waitCount = (int)Math.ceil(InputClockValue / 1000000 * waittime / 3);
		if (waitCount <= 0) {
			waitCount = 1;
		}
		return String.format("%d", waitCount);
    }
}
