/*
 * Hands out per-project memento entries: getServiceEntry fetches the entry through the inherited
 * getSMCServiceEntry and casts it, and createServiceEntry builds a fresh MementoServiceEntry.
 */
package com.velrator.smc.internal.service.serialize;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;

import java.util.HashMap;

public class MementoService extends AbstractSMCService implements IMementoService
{
	HashMap<ISMCProject, IMementoServiceEntry> entryMap = new HashMap<ISMCProject, IMementoServiceEntry>();
	public MementoService() {}
	@Override
	public IMementoServiceEntry getServiceEntry(ISMCProject smcproject) {
		return (IMementoServiceEntry) getSMCServiceEntry(smcproject);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject smcproject) {
		// The project argument is not passed on, so the new entry starts with a null root.
		return new MementoServiceEntry();
	}
}
