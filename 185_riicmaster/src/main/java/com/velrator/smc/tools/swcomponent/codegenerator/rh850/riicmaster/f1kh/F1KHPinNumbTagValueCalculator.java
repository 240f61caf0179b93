/*
 * Supplies the PinNumb tag by looking up the platform of the allocator's project through the
 * platform service, then returning that platform's PinCount property.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F1KHPinNumbTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Declared final so the anonymous ServiceReader below can capture it inside operation.
		final Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
			
		};
		
		IPlatform platform = getPlatform.run();
		// The property string is passed through as is, with no parsing or default value applied
		// here.
		return platform.getProperty("PinCount"); 
	}

}
