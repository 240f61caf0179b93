/*
 * Peripheral form of AbstractSMCService. The base class hands out entries per project through
 * getSMCServiceEntry and calls createServiceEntry to build one. Here that builds a
 * PeripheralServiceEntry, which getServiceEntry casts back to the peripheral entry interface.
 */
package com.velrator.smc.internal.service.peripheral;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * @brief Peripheral service.
 * 
 */
public class PeripheralService extends AbstractSMCService implements
		IPeripheralService {
	/*
	 * (A requested public method).
	 */
	@Override
	public IPeripheralServiceEntry getServiceEntry(ISMCProject entryProject) {
		// The cast holds as long as the base class only returns entries made by createServiceEntry
		// below.
		return (IPeripheralServiceEntry) super.getSMCServiceEntry(entryProject);
	}

	/*
	 * (A override protected method). (Support the interface of
	 * AbstractSMCService).
	 */
	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject entryProject) {
		return new PeripheralServiceEntry(entryProject);
	}
}
