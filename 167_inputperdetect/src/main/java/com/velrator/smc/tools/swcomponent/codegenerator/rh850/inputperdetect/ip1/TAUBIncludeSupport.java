/*
 * Decides whether the allocator is offered on the current device. The allocator's context must be
 * supported first; then the project's platform pin count is matched against the allocator's list
 * of pin counts. An empty list accepts any platform without querying the platform service. A
 * 100-pin platform in the RH850F1KMS4 or RH850F1KMS2 groups is always rejected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUBIncludeSupport extends Allocator.AbstractAllocatorSupport {

	/* ---------------------------------------
	 * Define method   
	 --------------------------------------- */		
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator.AbstractAllocatorSupport#isSupport(com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	public boolean isSupport( final Allocator allocator ){

		// When device is not supported, the allocator function is unsupported.
		if( !allocator.getContext().isSupport() ){
			return false;
		}

		return isPinCountSupport(allocator);
	}
	
	private boolean isPinCountSupport( final Allocator allocator ){

		// An empty list means no pin-count restriction, and the result is true at once.
		Collection<String> pinCounts = allocator.getPinCounts();
		if( pinCounts.isEmpty() ){
			return true;
		}

		// The anonymous ServiceReader looks up the platform entry for the allocator's project
		// through IPlatformService.
		ServiceReader< IPlatformService, IPlatform > getPlatform
			= new ServiceReader< IPlatformService, IPlatform >( IPlatformService.class ) {

		@Override
		protected IPlatform operation( final IPlatformService service ){
			return service.getServiceEntry( allocator.getProject() ).getPlatform();
		}

	};
		
		IPlatform platform = getPlatform.run();
		
		// RH850F1KM-S4 / RH850F1KM-S2 with 100 pins is not supported.
		if ( ( "RH850F1KMS4".equals( platform.getGroup() ) || 
			   "RH850F1KMS2".equals( platform.getGroup() ) )
			 && 100 == platform.getPinCount() ) {
			// This exclusion wins even when "100" is in the pin-count list, because it is checked
			// first.
			return false;
		}
		
		// The pin count is compared as decimal text. For example, platform 144 with list
		// {"144","176"} is supported.
		return pinCounts.contains( Integer.toString( platform.getPinCount() ));
	}

}
