/*
 * Decides whether the component is offered for the current project. The base context's support
 * check must pass, and the platform pin count, read through the platform service, must be neither
 * 24 nor 16.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class SAP5REMCContext extends AbstractComponentContext {
	@Override
	public boolean isSupport() {

		// getPinCounts runs twice, so there are two service lookups; a 64-pin platform passes and
		// a 24-pin one fails.
		if (super.isSupport() &&
				24 != getPinCounts(getProject()).intValue() &&
				16 != getPinCounts(getProject()).intValue()) {
			return true;
		}

		return false;
	}

	private Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {

				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};

		return getPinCounts.run();
	}

}
