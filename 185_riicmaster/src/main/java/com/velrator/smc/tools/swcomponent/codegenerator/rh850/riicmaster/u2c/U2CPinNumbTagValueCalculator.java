/*
 * Returns the "PinCount" property of the platform tied to the allocator's project as the tag
 * value. The platform is found by a ServiceReader created for the platform service type. Its
 * anonymous operation asks the service for the project's entry and takes that entry's platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2CPinNumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The variable is final so the anonymous ServiceReader subclass can capture it.
		final Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// The property text is returned unparsed, exactly as the platform stores it.
		return platform.getProperty("PinCount");
	}

}
