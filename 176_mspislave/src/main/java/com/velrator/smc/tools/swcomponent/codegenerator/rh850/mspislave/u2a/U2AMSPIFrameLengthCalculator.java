/*
 * Adapts the frame length calculator to U2A devices, fixing the RAM offset start at 0x1000 and
 * choosing the end offset from the project's device group once the parent's triggers are
 * registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIFrameLengthCalculator;

/**
 * The Class U2AMSPIFrameLengthCalculator.
 */
public class U2AMSPIFrameLengthCalculator  extends MSPIFrameLengthCalculator{
	/**
	 * Register calculate triggers.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Set only after the superclass call, so these are the values left when the method
		// returns.
		RAMEndAddreOffsetInit = 0x1000;
		Allocatable alloc = getItem().getOption().getAdapter(Allocatable.class);
		
		// U2A6 maps to an end of 0x11FF, while U2A8 and U2A16 share 0x107F.
		String grpInfo = PlatformUtility.getGroupId(alloc.getProject());
		switch (grpInfo) {
		case U2AMSPISlaveConstants.RH850U2A6:
		    RAMEndAddreOffset = 0x11FF;
		    break;
		case U2AMSPISlaveConstants.RH850U2A8:
		    RAMEndAddreOffset = 0x107F;
		    break;
		case U2AMSPISlaveConstants.RH850U2A16:
		    RAMEndAddreOffset = 0x107F;
		    break;
		// An unmatched group name results in an end offset of 0.
		default:
		    RAMEndAddreOffset = 0;
		}
	}
}
