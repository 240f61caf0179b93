/*
 * Supplies the value of the PinNumb tag by asking the platform service for the platform of the
 * allocator's project and returning that platform's "PinCount" property as the tag text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class S1S4PinNumbTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();

        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                // Runs inside the ServiceReader callback, which hands in the service; allocator is
                // captured from the enclosing method, so it must stay effectively final.
                return service.getServiceEntry(allocator.getProject()).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // The property string goes into the tag as it is; it is not parsed or checked as a number
        // here.
        return platform.getProperty("PinCount");
    }

}
