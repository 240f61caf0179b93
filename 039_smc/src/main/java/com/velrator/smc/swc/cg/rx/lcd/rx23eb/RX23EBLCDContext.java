/*
 * Reports the component as supported only when the parent's check passes and the project's device
 * has at least 80 pins.
 */
package com.velrator.smc.swc.cg.rx.lcd.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.IP1Constants;

public class RX23EBLCDContext extends AbstractRXComponentContext {
	
	@Override
	public boolean isSupport() {
		if (super.isSupport() && IP1Constants.getPinCounts(getProject()) >= 80) {
			return true;
		}
		return false;
	}
}
