/*
 * Decides whether the LPT clock setting is usable and sets an error message when it is not. The
 * allocatable must be enabled. The LPT clock input must be non-zero and the source must be "3",
 * and in that case PCLKB and ICLK must each reach four times the raw LPT clock value.
 */
package com.velrator.smc.swc.cg.rx.lpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.lpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ClockCondition;

public class LocoClockCondition extends ClockCondition {

    //-----------------------------------------------------------------------
    // Override methods
    //-----------------------------------------------------------------------

    /**
     * Get effective condition.
     * 
     * @return true if allocatable current condition is valid; false if invalid.
     */
    @Override
    public boolean getEffective() {
        if (!allocatable.getEnable()) {
            return false;
        }
        boolean isClockSourceEnable = true;
        String source = (String) inputSocketLptClockSource.getValue();
        // clockFrequency keeps its previous value when the LPT clock input is 0. Otherwise it is
        // the input divided by 1000.
        if (Double.compare((double) inputSocketLptclk.getValue(), 0D) != 0) {
            clockFrequency = (double) inputSocketLptclk.getValue() / 1000D;
        }
        // For example, an LPT clock of 32768 gives a clockFrequency of 32.768 and a required
        // minimum of 131072 for both PCLKB and ICLK. Any other source, or a zero clock, yields the
        // LOCO source error.
        if ((Double.compare((double) inputSocketLptclk.getValue(), 0D) != 0) && ("3".equals(source))) { //$NON-NLS-1$
            if (((double) inputSocketPclkb.getValue() < clockFrequency * 4000D)
                    || ((double) inputSocketIclk.getValue() < clockFrequency * 4000D)) {
                errMessage = Messages.LPT_errInvalidSetting;
                isClockSourceEnable = false;
            }
        } else {
            errMessage = Messages.LPT_errSourceErrorLOCO;
            isClockSourceEnable = false;
        }

        return isClockSourceEnable;
    }
}
