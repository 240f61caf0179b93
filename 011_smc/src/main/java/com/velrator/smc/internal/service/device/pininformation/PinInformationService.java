/*
 * Supplies pin information entries for a project. createServiceEntry builds a
 * PinInformationServiceEntry from the project's device id, and getServiceEntry returns the entry
 * obtained through the inherited getSMCServiceEntry, typed as IPinInformationServiceEntry.
 */
package com.velrator.smc.internal.service.device.pininformation;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * The pin information service implement.
 */
public class PinInformationService extends AbstractSMCService implements
		IPinInformationService {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationService
	 * #getServiceEntry
	 * (com.velrator.smc.service.project.ISMCProject)
	 */
	public IPinInformationServiceEntry getServiceEntry(ISMCProject project) {
		// The cast relies on the entry coming from createServiceEntry below, which builds a
		// PinInformationServiceEntry.
		return (IPinInformationServiceEntry) this.getSMCServiceEntry(project);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.internal.service.AbstractSMCService#
	 * createServiceEntry(com.velrator.smc.service.project.ISMCProject)
	 */
	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project) {
		// Building the entry parses the device's pin resource at once, inside its constructor.
		return new PinInformationServiceEntry(getDeviceId(project));
	}
}
