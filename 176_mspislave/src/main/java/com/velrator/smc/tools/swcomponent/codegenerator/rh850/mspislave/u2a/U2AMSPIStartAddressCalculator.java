/*
 * Adapts the start address calculator to U2A devices by setting the RAM offset start and the
 * group-dependent end offset after the parent's triggers are registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.MSPIStartAddressCalculator;

/**
 * The Class U2AMSPIStartAddressCalculator.
 */
public class U2AMSPIStartAddressCalculator extends MSPIStartAddressCalculator{
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Placed after the superclass call, so these values are the ones left in place.
		RAMEndAddreOffsetInit = 0x1000;
		Allocatable alloc = getItem().getOption().getAdapter(Allocatable.class);
		
		// For example, a U2A8 project gets 0x107F, the same as U2A16, and a U2A6 project gets
		// 0x11FF.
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
		// Unknown groups fall back to 0.
		default:
		    RAMEndAddreOffset = 0;
		}
	}
}
