/*
 * Frame count calculator that reuses the inherited one but sets its own RAM end address offsets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIFrameCountCalculator;

/**
 * U2BMSPIFrameCountCalculator 
 * @ingroup MSPISlave_Driver_Common
 */
public class U2BMSPIFrameCountCalculator extends MSPIFrameCountCalculator {
	@Override
	protected void registerCalculateTriggers() {
	    super.registerCalculateTriggers();
	    // These are assigned after the inherited registration runs, so once this method returns
	    // they hold 4096 and 4607.
	    RAMEndAddreOffsetInit = 4096;
		RAMEndAddreOffset = 4607;		
	}
}
