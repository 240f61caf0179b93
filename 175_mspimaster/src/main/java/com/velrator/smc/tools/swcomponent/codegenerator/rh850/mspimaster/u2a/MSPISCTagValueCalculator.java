/*
 * Resolves the port pin name for the MSPI SC pin function of the allocated unit by asking the
 * project's pin information service. A ServiceWriter fills the entry field during run(), and
 * getValue then searches that entry, returning "xxx" when no port function is found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class MSPISCTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Set by the ServiceWriter during run() and read right after it; each getValue call overwrites
	 * it.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		final ISMCProject project = allocator.getProject();
		ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				pinInformationServiceEntry = service.getServiceEntry(project);
			}
		};
		parsePin.run();
		// The function name is built from the level-0 channel, so channel 2 looks up MSPI2SC.
		IPinFunction pinFunc = pinInformationServiceEntry.getFun("MSPI" + allocator.getChannelLevel0() + "SC");
		IPinFunction portFunc = null;
		// A missing function, or a non-port function with no allocated pin, falls through to
		// "xxx".
		if (pinFunc != null) {
			if (pinFunc.isPort()) {
				// the pin function is already a port function
				portFunc = pinFunc;
			} else {
				// take the port function of the allocated pin
				if (pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				}
			}
			if (null != portFunc) {
				return portFunc.getName();
			}
		}
		return "xxx";
	}

}
