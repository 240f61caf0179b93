/*
 * Adapts the frame count calculator to U2A devices by setting the RAM offset start and end after
 * the parent has registered its triggers, with the end offset picked from the project's device
 * group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIFrameCountCalculator;

/**
 * The Class U2AMSPIFrameCountCalculator.
 */
public class U2AMSPIFrameCountCalculator  extends MSPIFrameCountCalculator{
	/**
	 * Register calculate triggers.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Assigned after the superclass call, so these values are the ones in place when this
		// method returns.
		RAMEndAddreOffsetInit = 0x1000;
		Allocatable alloc = getItem().getOption().getAdapter(Allocatable.class);
		
		// The device group of the project owning this allocatable chooses the RAM end offset.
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
		// Any group not listed, such as a non-U2A device, leaves the end offset at 0.
		default:
		    RAMEndAddreOffset = 0;
		}
	}
	
}
