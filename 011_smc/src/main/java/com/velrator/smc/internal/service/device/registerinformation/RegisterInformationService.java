/*
 * Provides register information entries per project. The inherited getSMCServiceEntry lookup
 * supplies an entry, which is cast to the register interface. createServiceEntry builds a new
 * entry from the project's device ID, and that entry parses the device's register resource as soon
 * as it is constructed.
 */
package com.velrator.smc.internal.service.device.registerinformation;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationService;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RegisterInformationService extends AbstractSMCService implements IRegisterInformationService {

	@Override
	public IRegisterInformationServiceEntry getServiceEntry(ISMCProject project) {
		// The cast holds as long as the entries handed back come from createServiceEntry below.
		return (IRegisterInformationServiceEntry) getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project) {
		return new RegisterInformationServiceEntry(getDeviceId(project));
	}
}
