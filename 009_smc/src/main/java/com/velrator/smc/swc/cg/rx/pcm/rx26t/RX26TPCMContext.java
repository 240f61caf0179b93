/*
 * Phase counting mode is reported as supported only when the base context supports it and the
 * project's device does not have 32 pins.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx26t;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.PCMContext;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;

public class RX26TPCMContext extends PCMContext {

	@Override
    public boolean isSupport() {
        // not supported on 32-pin packages
        if (super.isSupport() && (Constants.getPinCount(getProject()) != 32)) {
            return true;
        }
        else {
            return false;
        }
	}
	
	
}
