/*
 * Computes a tag value: the port name of the MSPI<unit>SC pin function in the allocator's project,
 * or an empty string when no such function or port is found. getValue first runs a ServiceWriter
 * whose operation stores the project's pin information entry in pinInformationServiceEntry, then
 * reads that field, so the run has to come before the lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class MSPISCTagValueCalculator extends AbstractTagValueCalculator {

	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	
    @Override
    public String getValue() {
        Allocator allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();
        final ISMCProject project = allocator.getProject();
        
        ServiceWriter<IPinInformationService> parsePin =
			new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
				
				@Override
				protected void operation(IPinInformationService service) {
					MSPISCTagValueCalculator.this.pinInformationServiceEntry = service.getServiceEntry(project);
				}
	    };
	    parsePin.run();
        
        IPinFunction pinFunc = this.pinInformationServiceEntry.
        							getFun("MSPI"+allocator.getChannelLevel0()+"SC");
        IPinFunction portFunc = null;
        // A function that is not itself a port is resolved through its allocation to its port
        // function; e.g. unit 0 looks up MSPI0SC.
        if (pinFunc != null) {
			if (!pinFunc.isPort()) {
				portFunc = pinFunc.getAllocate().getPortFunction();
			} else {
				portFunc = pinFunc;
			}
		}
        if (portFunc != null) {
			return portFunc.getName();
		} else {
			return "";
		}
    }

}
