/*
 * Finds the port pin that carries the MSPI SC function for the allocatable's Level0 channel and
 * returns its name for a code template tag. It returns "xxx" when no port is found. The pin
 * information entry is fetched through a ServiceWriter whose operation stores it in a field, which
 * the lookup then reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

/**
 * [Summary]
 * Calculates the port name of the MSPI SC pin
 */
public class MSPISCTagValueCalculator extends AbstractTagValueCalculator {
	
	/**
	 * pinInformationServiceEntry
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;
	/**
	 * [Summary]<br>
	 * overridden method<br>
	 * 
	 * @return String instance
	 */
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		final ISMCProject project = allocator.getProject() ;
		
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				// get the pin information service entry 
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		// run() must come first, because its operation is what assigns pinInformationServiceEntry
		// for the next line.
		parsePin.run();
		// For a Level0 channel "0" the function looked up is "MSPI0SC".
		IPinFunction pinFunc = pinInformationServiceEntry
				.getFun("MSPI" + allocator.getChannelLevel0() + "SC");
		
		IPinFunction portFunc = null;
		if (pinFunc != null) {
			// A non-port function resolves through its allocated pin to that pin's port function.
			// An unallocated function leaves portFunc null, so "xxx" is returned.
			if (!pinFunc.isPort()) {
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc
							.getAllocate().getPortFunction();
				}
			} else {
				portFunc = pinFunc;
			}
		}
		if(portFunc != null){
			return portFunc.getName();
		}
		return "xxx";
	}

}
