/*
 * Returns the platform group of the project that owns this tag's allocator. The tag's peers lead
 * to the allocator, and a ServiceReader over IPlatformService looks up that project's service
 * entry and its platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 *
 * Returns the platform group of the project.
 *
 */

public class ProductNumtagValueCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue(){
		
		// Kept final so that the anonymous reader below can use it inside operation().
		final Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator(); 
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatform platform = service.getServiceEntry(allocator.getProject()).getPlatform();
				return platform;
			}
		};
		 // run() passes the service to operation() and returns the platform it produced.
		 IPlatform platform =  getPlatform.run();
		return platform.getGroup();
	}
	

}
