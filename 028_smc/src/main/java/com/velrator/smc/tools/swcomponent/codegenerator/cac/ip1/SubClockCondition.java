package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;

/**
 * Sub-clock frequency condition determination class.
 */

public class SubClockCondition extends ClockCondition {

    /**
     * 
     * @return Whether the clock source is enabled.
     */
    @Override
    public boolean getEffective() {

        // Check whether an IP is available.
        if (!allocatable.getEnable()) {
            // Checked first, so a disabled IP never reads the sub-clock socket. errMessage is left
            // untouched on this path.
            return false;
        }
        // The clock source is enabled unless one of the checks below fails.
        boolean isClockSourceEnable = true;

        // Get the name of the selected clock source.
        String source = optClockSource.getSelection().getName();

        // Subclock pin input frequency initial value.
        double refClk = (Double) inputSocketCacSclk.getValue();

        // Fires an error when the frequency is zero or the source is "1".
        if (Double.compare(refClk, 0.0d) == 0 || "1".equals(source)) {
            // The "xxx" placeholder in the tip is replaced with the selected source name.
            errMessage = Messages.clkSrcErrTip.replace("xxx", source);
            isClockSourceEnable = false;
        }

        // Returns false exactly when the frequency is 0.0 or the selection name is "1".
        return isClockSourceEnable;
    }
}
