/*
 * Decides whether an allocator applies to the current project. The allocator's context must
 * support it first. Then its pin-count list must be empty, or must contain the platform's pin
 * count. A 100-pin platform in group RH850F1KMS4 or RH850F1KMS2 is rejected even if "100" is
 * listed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class S4100PinAllocatorSupport extends Allocator.AbstractAllocatorSupport {

	public boolean isSupport(final Allocator allocator) {
		if (!allocator.getContext().isSupport())
			return false;
		return isPinCountSupport(allocator);
	}

	private boolean isPinCountSupport(final Allocator allocator) {
		final Collection<String> pinCounts = allocator.getPinCounts();
		// An empty list means no pin restriction, and the platform service is not queried.
		if (pinCounts.isEmpty())
			return true;

		final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(final IPlatformService service) {
				return service.getServiceEntry(allocator.getProject())
						.getPlatform();
			}
		};
		final IPlatform platform = getPlatform.run();
		if (("RH850F1KMS4".equals(platform.getGroup()) || "RH850F1KMS2".equals(platform.getGroup()))
				&& 100 == platform.getPinCount()) {
			return false;
		}
		// The counts are stored as strings, so a 144-pin platform matches only the entry "144".
		return pinCounts.contains(Integer.toString(platform.getPinCount()));
	}
}
