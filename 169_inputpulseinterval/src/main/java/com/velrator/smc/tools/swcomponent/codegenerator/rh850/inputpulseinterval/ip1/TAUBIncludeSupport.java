/*
 * Decides whether the allocator is offered on the current device. It requires the allocator
 * context to be supported and the platform pin count to appear in the allocator's pin-count list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUBIncludeSupport extends Allocator.AbstractAllocatorSupport{
	@Override
	public boolean isSupport(Allocator allocator) {

		if (!allocator.getContext().isSupport()) {
			return false;
		}
		return isPinCountSupport(allocator);
	}
	
	private boolean isPinCountSupport(Allocator allocator) {
		final Allocator allocator1 = allocator;
		Collection<String> pinCounts = allocator.getPinCounts();
		// An empty list places no pin-count limit.
		if (pinCounts.isEmpty()) {
			return true;
		}
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator1.getProject()).getPlatform();
			}
		};
		// The ServiceReader callback looks up the platform entry for the allocator's project.
		IPlatform platform = getPlatform.run();
		// Not supported on the 100-pin RH850/F1KM-S4 and F1KM-S2 devices
		if ("RH850F1KMS4".equals(platform.getGroup()) || "RH850F1KMS2".equals(platform.getGroup()))
			if (100 == platform.getPinCount()) {
				return false;
			}
		// Example: a 144-pin platform with the list {100, 144} is supported, and a 176-pin one is
		// not.
		return pinCounts.contains(Integer.toString(platform.getPinCount()));
	}
}
