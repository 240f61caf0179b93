/*
 * Returns the group of the project's platform. The platform is looked up through the platform
 * service, using the project of this allocatable's allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ProductNumtagValueCalculator extends AbstractTagValueCalculator
{
	
	public String getValue()
	{
		// The allocator is declared final so the anonymous ServiceReader can capture it. Inside
		// operation, it provides the project for the platform service lookup, and the platform
		// used below is the value returned by run().
		final Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator(); 
		final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{

			@Override
			protected IPlatform operation(IPlatformService service)
			{
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		

		IPlatform platform = getPlatform.run();

		return platform.getGroup();

	}

}
