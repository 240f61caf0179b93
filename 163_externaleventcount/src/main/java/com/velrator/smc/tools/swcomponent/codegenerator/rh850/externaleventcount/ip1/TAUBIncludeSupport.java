/*
 * Decides whether the allocator may offer this component for the current device. isSupport first
 * requires the allocator context to report support. It then compares the device's pin count, read
 * from the platform service, with the allocator's accepted pin counts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public class TAUBIncludeSupport extends Allocator.AbstractAllocatorSupport {



    @Override
    public boolean isSupport(final Allocator allocator) {

        if (!allocator.getContext().isSupport()) {
            return false;
        }

        return isPinCountSupport(allocator);
    }

    private boolean isPinCountSupport(final Allocator allocator) {
        Collection<String> pinCounts = allocator.getPinCounts();
        // An empty pin count list accepts every device without querying the platform.
        if (pinCounts.isEmpty()) {
            return true;
        }

        // The anonymous ServiceReader looks up the project's service entry and yields its platform
        // as the result of run().
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(allocator.getProject()).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // These two device groups are refused at 100 pins, even if "100" is in the list.
        if (("RH850F1KMS4".equals(platform.getGroup()) || "RH850F1KMS2".equals(platform.getGroup())) && 100 == platform.getPinCount()) {
            return false;
        }
        // Matches as decimal strings, so a 144-pin device needs "144" in the list.
        return pinCounts.contains(Integer.toString(platform.getPinCount()));
    }
}
