/*
 * Reports whether the clock condition holds: false when the allocatable is disabled, or when the
 * value in inputSocketUclk is exactly 0.0, in which case errMessage is set to a tip naming the
 * selected clock source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

public class UclkCondition extends ClockCondition {
    @Override
    public boolean getEffective() {
        if (!allocatable.getEnable()) {
            return false;
        }

        boolean isClockSourceEnable = true;
        String source = optClockSource.getSelection().getName();

        if (Double.compare(((Double) inputSocketUclk.getValue()).doubleValue(), 0.0) == 0) {
            // String.replace swaps every xxx in the tip for the source name.
            errMessage = Messages.clkSrcErrTip.replace("xxx", source);
            isClockSourceEnable = false;
        }

        return isClockSourceEnable;
    }
}
