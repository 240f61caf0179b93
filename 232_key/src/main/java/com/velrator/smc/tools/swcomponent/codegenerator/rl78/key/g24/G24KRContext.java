/*
 * Decides whether the RL78/G24 key component is offered for the current project. It requires both
 * the inherited support check and a device with more than 32 pins, read from the platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.g24;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G24KRContext extends AbstractComponentContext {

	@Override
	public boolean isSupport() {
		// The pin count is looked up only after the base check passes; a 32-pin device is rejected
		// and a 36-pin one is accepted.
		if (super.isSupport()) {
			if (getPinCounts(getProject()) > 32) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The ServiceReader's operation gets the project's platform entry and returns that platform's
	 * pin count.
	 */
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
