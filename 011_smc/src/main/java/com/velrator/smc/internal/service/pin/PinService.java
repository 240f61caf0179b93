/*
 * Supplies per-project pin binding entries: getServiceEntry returns the entry the base service
 * provides for a project, cast to the pin type, and createServiceEntry is the hook that builds
 * each new PinServiceEntry.
 */
package com.velrator.smc.internal.service.pin;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class PinService extends AbstractSMCService implements IPinService {

	@Override
	public IPinServiceEntry getServiceEntry(ISMCProject project) {
		return (IPinServiceEntry) getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project) {
		return new PinServiceEntry(project);
	}

}
