/*
 * Resolves the port name behind the "MSPI<n>SC" pin function for the allocator's channel. A
 * ServiceWriter runs against the pin information service to fetch the project's entry. The
 * function is then looked up there and followed to its allocated port unless it is already a port.
 * When nothing resolves, a fixed placeholder name is returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * Calculates the port name of the "MSPInSC" pin function
 */
public class MSPISCTagValueCalculator extends AbstractTagValueCalculator {
    /**
     * Written by the ServiceWriter callback and read after run(); it stays on the instance, so a
     * later call sees the previous entry until the callback writes it again.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        final ISMCProject project = allocator.getProject();
        // The anonymous subclass captures the final project and stores the service entry in the
        // field, since operation() returns nothing.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {

            @Override
            protected void operation(IPinInformationService service) {
                pinInformationServiceEntry = service.getServiceEntry(project);
            }
        };

        // run() must come before the lookup below, which reads the field that operation() sets.
        parsePin.run();
        // The function name embeds the level-0 channel, for example channel "2" gives "MSPI2SC".
        IPinFunction pinFunc = pinInformationServiceEntry.getFun("MSPI" + allocator.getChannelLevel0() + "SC");
        IPinFunction portFunc = null;
        if (pinFunc != null) {
            // A non-port function is followed through its allocation to the port function; when
            // there is no allocation, portFunc stays null.
            if (!pinFunc.isPort()) {
                if (pinFunc.getAllocate() != null)
                    portFunc = pinFunc.getAllocate().getPortFunction();
            } else {
                portFunc = pinFunc;
            }
        }
        if (portFunc != null) {
            return portFunc.getName();
        } else {
            // "xxx" is returned when the function is missing, when it is unallocated, or when its
            // allocation has no port function.
            return "xxx";
        }
    }

}
