package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

/*
 * SubClockCondition: the clock source must not be one of the values that require the sub clock
 * 
 * 
 */

public class SubClkCondition extends ClockCondition {

    @Override
    public boolean getEffective() {

        if (!allocatable.getEnable()) {
            return false;
        }

        boolean isClockSourceEnable = true;
        boolean noSubClk = false;

        // The clock source value is expected to be a String.
        String source = (String) inputSocketClockSource.getValue();

        // RX66T does not have the sub clock
        if (allocatable.getAllocator().getId().contains("rx66t")) {
            noSubClk = true;
        }

        // clock sources "1", "2" and "4" are not allowed
        if ("1".equals(source) || "2".equals(source) || "4".equals(source)) {

            // Both branches reject the source. Only the message differs, depending on whether the
            // device has a sub clock.
            if (noSubClk) {
                errMessage = Messages.erIniSlpClk;
            } else {
                errMessage = Messages.errIniSlpClk;
            }

            isClockSourceEnable = false;

        }

        return isClockSourceEnable;

    }

}
