/*
 * Decides whether the U2C UART is offered for a project. The allocator's context must report
 * support, and then the pin count must match. The pin count check asks the platform service for
 * the project's platform.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class UartU2CIncludeSupport extends Allocator.AbstractAllocatorSupport{

	@Override
	public boolean isSupport(Allocator allocator)
	{

		if(!allocator.getContext().isSupport())
		{
			return false;
		}
		return isPinCountSupport(allocator);
	}
	
	private boolean isPinCountSupport(final Allocator allocator){  
		
		Collection<String> pinCounts = allocator.getPinCounts();
		// An empty pin count list means no restriction, so the platform lookup is skipped.
		if(pinCounts.isEmpty())
		{
			return true;
		}
		 
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{
			@Override
			protected IPlatform operation(IPlatformService service)
			{
		 		return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		 
		IPlatform platform = getPlatform.run();
		
		// the 100-pin U2C2 device is not supported
		if (U2CConstants.RH850_U2C2.equals(platform.getGroup()) &&        
			platform.getPinCount() == 100)                              
		{
			return false;
		}
		
		// Pin counts are compared as decimal strings, so a 144-pin platform matches the entry
		// "144".
		return pinCounts.contains(Integer.toString(platform.getPinCount()));
	 
	}
}
