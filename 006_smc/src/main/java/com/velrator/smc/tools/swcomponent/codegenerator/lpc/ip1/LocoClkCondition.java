/*
 * Decides whether the condition holds: false when the allocatable is disabled, otherwise true only
 * for clock source "3", with errRx130IniSlpClk recorded when it is not.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

public class LocoClkCondition extends ClockCondition {

	@Override
	public boolean getEffective() {
	    // This early return leaves errMessage untouched.
	    if (!allocatable.getEnable()) {
            return false;
        }
	    boolean isClockSourceEnable = true;
	    
		String source = (String) inputSocketClockSource.getValue();
		if (!"3".equals(source)) {
			errMessage = Messages.errRx130IniSlpClk;
			isClockSourceEnable = false;
		}
		return isClockSourceEnable;
	}

}
