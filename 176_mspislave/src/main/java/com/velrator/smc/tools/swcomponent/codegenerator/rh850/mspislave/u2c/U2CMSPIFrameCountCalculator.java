/*
 * Reuses the base frame count calculator, then sets its two RAM end-offset fields to 0x1000 and
 * 0x11FF after the base trigger registration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIFrameCountCalculator;

public class U2CMSPIFrameCountCalculator extends MSPIFrameCountCalculator {
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		RAMEndAddreOffsetInit = 0x1000;
		RAMEndAddreOffset = 0x11FF;
	}
}
