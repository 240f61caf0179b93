/*
 * Decides whether an allocator applies to the current project, first by its context and then by
 * the platform's pin count. When the pin-count list is not empty, the platform is read from the
 * platform service entry for the allocator's project and compared with that list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUBIncludeSupport extends
		Allocator.AbstractAllocatorSupport {

	public boolean isSupport(Allocator allocator) {
		if (!allocator.getContext().isSupport()) {
			return false;
		}
		return isPinCountSupport(allocator);
	}

	/**
	 * An empty pin-count list accepts every platform without querying the service.
	 */
	private boolean isPinCountSupport(final Allocator allocator) {
		Collection<String> pinCounts = allocator.getPinCounts();
		if (pinCounts.isEmpty()) {
			return true;
		}

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		// グループID : RH850F1KMS4 / RH850F1KMS2 , ピン数100の場合は除外
        if ( ("RH850F1KMS4".equals( platform.getGroup() ) || "RH850F1KMS2".equals( platform.getGroup() ) ) &&
             (100 == platform.getPinCount() ) ) {
                    return false;
        }

		// The list holds pin counts as strings, so the platform's integer count is converted
		// before the lookup; a count of 144 matches only the entry "144".
		return pinCounts.contains(Integer.toString(platform.getPinCount()));
	}

}
