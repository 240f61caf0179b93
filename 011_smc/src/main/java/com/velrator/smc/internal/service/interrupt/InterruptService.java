/*
 * Provides interrupt binding entries per project. The inherited getSMCServiceEntry lookup supplies
 * an entry, cast to the interrupt interface. createServiceEntry builds an InterruptServiceEntry
 * that keeps the project, which it uses when sending binding events.
 */
package com.velrator.smc.internal.service.interrupt;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class InterruptService extends AbstractSMCService implements IInterruptService {

	@Override
	public IInterruptServiceEntry getServiceEntry(ISMCProject entryProject) {
		return (IInterruptServiceEntry) getSMCServiceEntry(entryProject);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject entryProject) {
		return new InterruptServiceEntry(entryProject);
	}
}
