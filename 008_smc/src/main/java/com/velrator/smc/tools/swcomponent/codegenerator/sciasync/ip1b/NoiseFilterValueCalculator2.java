/*
 * Overrides the clock lookup so the inherited noise-filter calculation reads the CountingClockB
 * input socket and recalculates whenever that socket changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip2.NoiseFilterValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class NoiseFilterValueCalculator2 extends NoiseFilterValueCalculator
{
    
    @Override
    protected void registerClockTrigger(IAllocatableOptionSource options)
    {
        countClock = options.getInputSocket("CountingClockB");
        registerCalculateTrigger(countClock);
    }
}
