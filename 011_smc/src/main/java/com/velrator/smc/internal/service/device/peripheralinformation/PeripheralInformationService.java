/*
 * Hands out a peripheral-information entry for a project. getServiceEntry casts whatever the base
 * class's getSMCServiceEntry returns. createServiceEntry builds a new
 * PeripheralInformationServiceEntry from the project's device id, and that entry parses the
 * device's peripheral data as soon as it is constructed.
 */
package com.velrator.smc.internal.service.device.peripheralinformation;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class PeripheralInformationService extends AbstractSMCService implements IPeripheralInformationService {

	@Override
	public IPeripheralInformationServiceEntry getServiceEntry(ISMCProject project) {
		return (IPeripheralInformationServiceEntry)getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project ) {
		return new PeripheralInformationServiceEntry(getDeviceId(project));
	}
}
