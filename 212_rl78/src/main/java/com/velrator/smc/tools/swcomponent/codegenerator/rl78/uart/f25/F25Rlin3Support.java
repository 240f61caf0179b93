/*
 * Decides whether the RLIN3 allocator is offered. The allocator's context must report support
 * first. Then the project's platform, read through the platform service, must have the fixed group
 * string compared in isDeviceSupport.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F25Rlin3Support extends Allocator.AbstractAllocatorSupport {

	@Override
	public boolean isSupport(Allocator allocator) {
	    // This check comes first, so the platform service is only queried for contexts that
	    // already support allocation.
	    if (!allocator.getContext().isSupport())
            return false;
	    return isDeviceSupport(allocator);
    }

    private boolean isDeviceSupport(final Allocator allocator)
    {
        // An anonymous ServiceReader whose operation looks up the service entry for the
        // allocator's project; allocator is final so the inner class can use it.
        ServiceReader<IPlatformService, IPlatform> getPlatform=new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

            @Override
            protected IPlatform operation(IPlatformService service)
            {
                return service.getServiceEntry(allocator.getProject()).getPlatform();
            }

        };
        IPlatform platform=getPlatform.run();
        // Calling equals on the literal means a null group yields false instead of throwing.
        return "RL78F25".equals(platform.getGroup())?true:false;
    }

}
