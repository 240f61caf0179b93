/*
 * Decides whether the RX24T GPT component is offered for a project and supplies the GPT filter it
 * uses. Support requires both the base context's check and a platform RAM size of at least 32.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.RX64MGPTFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX24TGPTContext extends AbstractRXComponentContext {
	@Override
	public AbstractFilter createFilter() {
		return new RX64MGPTFilter(this);
	}

	@Override
	public boolean isSupport() {
		ISMCProject project = getProject();
		// The platform is looked up before super.isSupport() is consulted, so the service lookup
		// runs even when the base check rejects the project.
		IPlatform platform = getPlatform(project);

		boolean isPreSupported = super.isSupport();
		if (isPreSupported) {
			// The bound is inclusive: a RAM size of 32 is accepted and 31 is rejected.
			if ((platform.getRamSize() >= 32) ) {
				return true;
			}
		}
		return false;
	}

	private IPlatform getPlatform(final ISMCProject project) {
		// The anonymous reader's operation asks the IPlatformService for this project's entry, and
		// run() returns that entry so its platform can be read.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		IPlatformServiceEntry entry = getPlatforService.run();
		return entry.getPlatform();
	}
}
