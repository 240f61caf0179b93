/*
 * Hands out per-project register entries: getServiceEntry fetches the project's entry through the
 * inherited getSMCServiceEntry and casts it, while createServiceEntry is the hook that builds a
 * RegisterServiceEntry bound to the given project.
 */
package com.velrator.smc.internal.service.register;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.register.IRegisterService;
import com.velrator.smc.service.register.IRegisterServiceEntry;

import java.util.HashMap;

public class RegisterService extends AbstractSMCService implements IRegisterService {
	HashMap<ISMCProject, IRegisterServiceEntry> projectRegisterserviceMap = new HashMap<ISMCProject, IRegisterServiceEntry>();
	public RegisterService() {}
	@Override
	public IRegisterServiceEntry getServiceEntry(ISMCProject smcproject) {
		// The cast relies on entries coming from createServiceEntry below.
		return (IRegisterServiceEntry) getSMCServiceEntry(smcproject);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject smcproject) {
		return new RegisterServiceEntry(smcproject);
	}
}
