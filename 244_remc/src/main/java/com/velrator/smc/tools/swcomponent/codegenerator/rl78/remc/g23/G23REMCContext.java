/*
 * Decides whether the G23 REMC component is offered for the current project by adding a pin-count
 * check to the inherited support test. The pin count comes from the platform service entry for the
 * project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.g23;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G23REMCContext extends AbstractComponentContext {

	@Override
	public boolean isSupport() {
		// Both conditions must hold: for example, a 30-pin device gives false even when the base
		// check passes.
		if (super.isSupport() && 30 != getPinCounts(getProject()).intValue()) {
			return true;
		}
		return false;

	}

	@SuppressWarnings("restriction")
	private Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}
}
