/*
 * Supplies a DependenceServiceEntry for each project through the map kept by AbstractSMCService,
 * and exposes those entries under the dependence-service interface.
 */
package com.velrator.smc.internal.service.dependence;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class DependenceService extends AbstractSMCService implements IDependenceService {
	
	@Override
	public IDependenceServiceEntry getServiceEntry(ISMCProject project) {
		// For a project whose entry was never loaded, the lookup returns null, and the cast passes
		// that null through.
		return (IDependenceServiceEntry) this.getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject smcProject) {
		return new DependenceServiceEntry(smcProject);
	}

}
