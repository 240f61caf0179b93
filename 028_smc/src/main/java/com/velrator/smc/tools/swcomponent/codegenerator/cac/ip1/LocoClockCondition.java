package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

/**
 * LOCO clock frequency condition determination class.
 */

public class LocoClockCondition extends ClockCondition {

    /**
     * 
     * @return Whether the clock source is enabled.
     */
    @Override
    public boolean getEffective() {

        // Check whether an IP is available.
        if (!allocatable.getEnable()) {
            // Checked first, so a disabled IP never reads the LOCO socket. errMessage is left
            // untouched on this path.
            return false;
        }
        // The clock source is enabled unless the check below fails.
        boolean isClockSourceEnable = true;

        // Get the name of the selected clock source.
        String source = optClockSource.getSelection().getName();

        //Get the LOCO clock initial frequency.
        double refClk = (Double) inputSocketCacLclk.getValue();

        // Fires an error when the LOCO frequency is zero.
        if (Double.compare(refClk, 0.0d) == 0) {
            // The "xxx" placeholder in the tip is replaced with the selected source name. Only a
            // zero frequency reaches this line.
            errMessage = Messages.clkSrcErrTip.replace("xxx", source);
            isClockSourceEnable = false;
        }

        // Returns false only when the LOCO frequency compares equal to 0.0.
        return isClockSourceEnable;
    }
}
