/*
 * Decides whether a TAU allocator is offered for the current project. The component context must
 * first report support, and then the project's platform must pass the pin-count check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUIncludeSupport extends Allocator.AbstractAllocatorSupport {

	@Override
	public boolean isSupport(Allocator allocator) {
		if (!allocator.getContext().isSupport()) {
			return false;
		}
		return isPinCountSupport(allocator);
	}

	private boolean isPinCountSupport(Allocator allocator) {
		Collection<String> pinCounts = allocator.getPinCounts();
		// An empty pin-count list means no restriction, and the platform service is not queried.
		if (pinCounts.isEmpty()) {
			return true;
		}
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService mgr) {
				return mgr.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// RL78F23 and the 32-pin RL78F24 are excluded regardless of the listed pin counts
		if ("RL78F23".equals(platform.getGroup())
				|| ("RL78F24".equals(platform.getGroup()) && platform.getPinCount() == 32)) {
			return false;
		}
		// Pin counts are matched as strings, so a 64-pin device needs "64" in the list.
		return pinCounts.contains(Integer.toString(platform.getPinCount()));
	}

}
