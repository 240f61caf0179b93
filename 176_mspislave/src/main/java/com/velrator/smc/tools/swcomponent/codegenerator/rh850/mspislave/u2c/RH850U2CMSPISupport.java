/*
 * Decides whether this support applies to an allocator: its context must report support, and its
 * project's group must be RH850U2C8 or RH850U2C4, or RH850U2C2 with any pin count other than 100.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

/**
 * The support of MSPI
 * 
 */
public class RH850U2CMSPISupport extends Allocator.AbstractAllocatorSupport {
	
	
	public boolean isSupport(Allocator allocator) {
		
		// A context without support rejects the allocator before the project's group or pin count
		// is read.
		if(!allocator.getContext().isSupport()) {
			return false;
		}
		String groupId = PlatformUtility.getGroupId(allocator.getProject());
		int pinCount = PlatformUtility.getPlatform(allocator.getProject()).getPinCount();
		// RH850U2C2 is supported except for the 100-pin package.
		if (!(groupId.equals(RH850U2CConstants.DEVICE_RH850U2C8) 
				|| groupId.equals(RH850U2CConstants.DEVICE_RH850U2C4)
				|| (groupId.equals(RH850U2CConstants.DEVICE_RH850U2C2) && pinCount != RH850U2CConstants.PIN_COUNT_100)
				)) {
			return false;
		}
		return true;
	}
	
}
