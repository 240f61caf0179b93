package com.velrator.smc.internal.service.device.interruptinformation;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * The interrupt information service implement.
 */
public class InterruptInformationService extends AbstractSMCService implements IInterruptInformationService {

	@Override
	public IInterruptInformationServiceEntry getServiceEntry(ISMCProject project) {
		// The cast holds because createServiceEntry below only builds an
		// InterruptInformationServiceEntry.
		return (IInterruptInformationServiceEntry) getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project) {
		// The entry parses the device's interrupt resource in its constructor.
		return new InterruptInformationServiceEntry(getDeviceId(project));
	}
}
