/*
 * Decides whether the allocator is offered, based on a supporting context and a matching pin
 * count. An empty pin-count list accepts any device. Otherwise the platform is fetched for the
 * allocator's project through a ServiceReader, and its pin count, as a decimal string, must appear
 * in the list. 100-pin devices of the two named groups are always refused.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUBIncludeSupport extends Allocator.AbstractAllocatorSupport {
	public boolean isSupport(final Allocator allocator) {
		if (false == allocator.getContext().isSupport()) {
			return false;
		}

		return isPinCountSupport(allocator);
	}
	private boolean isPinCountSupport(final Allocator allocator)
	{
		Collection<String> pinCounts = allocator.getPinCounts();
		if(pinCounts.isEmpty()) {
			return true;
		}
		
		// The anonymous ServiceReader only maps the platform service to the project's platform;
		// run() returns that platform.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();	
		// 100-pin RH850F1KMS4 / RH850F1KMS2 devices are not supported
		if ((("RH850F1KMS4".equals(platform.getGroup())) || ("RH850F1KMS2".equals(platform.getGroup())))
				&& (100 == platform.getPinCount())) {
			return false;
		} else {
			// For example, a 144-pin device passes only if the list holds "144".
			return pinCounts.contains(Integer.toString(platform.getPinCount()));
		}
	}
}
