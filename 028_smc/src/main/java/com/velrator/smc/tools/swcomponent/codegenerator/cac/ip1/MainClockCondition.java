package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

/**
 * Main clock frequency condition determination class.
 */

public class MainClockCondition extends ClockCondition {

    /**
     * 
     * @return Whether the clock source is enabled.
     */
    @Override
    public boolean getEffective() {

        // Check whether an IP is available.
        if (!allocatable.getEnable()) {
            // Checked first, so a disabled IP never reads the main clock socket. errMessage is
            // left untouched on this path.
            return false;
        }
        // The clock source is enabled unless the check below fails.
        boolean isClockSourceEnable = true;

        // Get the name of the selected clock source.
        String source = optClockSource.getSelection().getName();

        // Gets the initial value of the connection.
        double refClk = (Double) inputSocketCacMclk.getValue();

        // Fires an error when the main clock frequency is zero.
        if (Double.compare(refClk, 0.0d) == 0) {
            // The "xxx" placeholder in the tip is replaced with the selected source name. Only a
            // zero frequency reaches this line.
            errMessage = Messages.clkSrcErrTip.replace("xxx", source);
            isClockSourceEnable = false;
        }

        // Returns false only when the main clock frequency compares equal to 0.0.
        return isClockSourceEnable;
    }
}
