/*
 * Decides whether the RLIN3 UART allocator is offered. Two checks must pass: the allocator's
 * context must report support, and the project's platform group, read through the platform
 * service, must equal "RL78F24".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24Rlin3Support extends Allocator.AbstractAllocatorSupport {

    @Override
    public boolean isSupport(Allocator allocator) {
        // The context check runs first, so the platform service is queried only when the context
        // already reports support.
        if (!allocator.getContext().isSupport()) {
            return false;
        }

        return isDeviceSupport(allocator);
    }
    
    private boolean isDeviceSupport(final Allocator allocator) {
        // get the platform of the project
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(allocator.getProject()).getPlatform();
            }
        };
        
        IPlatform platform = getPlatform.run();
        // The comparison is exact and case-sensitive. Putting the literal first means a null group
        // yields false instead of throwing.
        if ("RL78F24".equals(platform.getGroup())) {
        		return true;
        }

        return false;
    }
}
