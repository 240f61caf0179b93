/*
 * Adapts the inherited frame-length calculator to RH850U2A parts. Once the base trigger
 * registration finishes, it sets the start RAM offset to 0x1000 and chooses the end offset from
 * the group id of the allocatable's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIFrameLengthCalculator;

public class U2AMSPIFrameLengthCalculator extends MSPIFrameLengthCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		RAMEndAddreOffsetInit = 0x1000;
		//check MCU part
		String grpInfo = PlatformUtility.getGroupId(getItem().getOption().getAdapter(Allocatable.class).getProject());
		// The RH850U2A8 and RH850U2A16 groups fall through to the same end offset, 0x107F.
		// RH850U2A6 gets 0x11FF, and an unlisted group gets 0.
		switch(grpInfo){
		case U2AMSPIMasterConstants.RH850U2A8:
		case U2AMSPIMasterConstants.RH850U2A16:
			RAMEndAddreOffset = 0x107F;
			break;
		case U2AMSPIMasterConstants.RH850U2A6:
			RAMEndAddreOffset = 0x11FF;
			break;
		default:
			RAMEndAddreOffset = 0;
			break;		
		}
	}

}
