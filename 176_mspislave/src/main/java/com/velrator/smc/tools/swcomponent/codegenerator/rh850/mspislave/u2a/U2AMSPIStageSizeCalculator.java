/*
 * Adapts the stage size calculator to U2A devices, setting the RAM offset start to 0x1000 and the
 * end offset by device group after the parent registers its triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIStageSizeCalculator;

/**
 * The Class U2AMSPIStageSizeCalculator.
 */
public class U2AMSPIStageSizeCalculator extends MSPIStageSizeCalculator{
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// These assignments follow the superclass call, so they are the values in place
		// afterwards.
		RAMEndAddreOffsetInit = 0x1000;
		Allocatable alloc = getItem().getOption().getAdapter(Allocatable.class);
		
		// The project's group ID must equal one of the constants exactly for a nonzero end offset
		// to be used.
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
		// Other groups get an end offset of 0.
		default:
		    RAMEndAddreOffset = 0;
		}
	}

}
