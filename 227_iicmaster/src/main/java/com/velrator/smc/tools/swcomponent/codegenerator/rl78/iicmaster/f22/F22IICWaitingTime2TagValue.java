/*
 * Computes a wait count from the counting clock, falling back to the fCLK_MAX input when the
 * counting clock is zero. The clock in MHz is multiplied by 20, reduced by 8, divided by 12,
 * rounded up, and held at a minimum of 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22IICWaitingTime2TagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        IInputSocket inputClock = source.getInputSocket("CountingClock");
        IInputSocket inputClockMax = source.getInputSocket("fCLK_MAX");
        
        double inputClockValue = ((Double)inputClock.getValue()).doubleValue();
        if (inputClockValue == 0) {
            inputClockValue = ((Double)inputClockMax.getValue()).doubleValue();
        }
        
        double value = (inputClockValue / 1000000 * 20 - 8) / 12;

        // Rounds up any positive fraction, e.g. 32 MHz gives (640 - 8) / 12 = 52.67, which becomes
        // 53.
        if (value > (int) value) {
            value = value + 1;
        }
        
        // Clocks at or below 0.4 MHz give a non-positive value, which is clamped to 1.
        if (0 >= value) {
            value = 1;
        }

        return String.valueOf((int) value);
    }
}
