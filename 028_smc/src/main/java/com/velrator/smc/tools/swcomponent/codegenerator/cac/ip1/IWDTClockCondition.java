package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

/**
 * IWDT clock frequency condition determination class.
 */

public class IWDTClockCondition extends ClockCondition {

    /**
     * 
     * @return Whether the clock source is enabled.
     */
    @Override
    public boolean getEffective() {

        // Checked first, so a disabled IP never reads the clock socket. errMessage is left
        // untouched on this path.
        if (!allocatable.getEnable()) {
            return false;
        }
        // The clock source is enabled unless one of the checks below fails.
        boolean isClockSourceEnable = true;

        // Get the name of the selected clock source.
        String source = optClockSource.getSelection().getName();

        // Gets the initial frequency value when the bus is connected.
        double refClk = (Double) inputSocketCacIclk.getValue();

        // Fires an error when the frequency is zero or the source is "0".
        if (Double.compare(refClk, 0.0d) == 0 || "0".equals(source)) {
            // The "xxx" placeholder in the tip is replaced with the selected source name, so the
            // message names the failing source.
            errMessage = Messages.clkSrcErrTip.replace("xxx", source);
            isClockSourceEnable = false;
        }

        // Returns false exactly when the frequency is 0.0 or the selection name is "0".
        return isClockSourceEnable;
    }
}
