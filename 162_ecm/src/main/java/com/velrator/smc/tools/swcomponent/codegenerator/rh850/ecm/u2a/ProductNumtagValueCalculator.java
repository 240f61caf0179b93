/*
 * Returns the group string of the project's platform. The platform is read through
 * IPlatformService using a ServiceReader, not through PlatformUtility as in the pin-count
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ProductNumtagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		
		// The operation maps the service to the platform of the service entry for the allocator's
		// project. Because the anonymous class captures allocator, allocator must stay effectively
		// final.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}

		};
		// Whatever run returns is dereferenced straight away, so the platform lookup must produce
		// a platform here.
		IPlatform platform = getPlatform.run();

		return platform.getGroup();
	}
}
