/*
 * Finds the pin name used for the channel's "MSPI<channel>SC" function. It fetches the project's
 * pin information entry through a ServiceWriter, looks up the function, and resolves it to a port
 * function. The port's name is returned, or "xxx" when none is found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class MSPISCTagValueCalculator  extends AbstractTagValueCalculator{

	/**
	 * The anonymous operation in getValue sets this field, and the lookup that follows reads it.
	 * It is instance state, so it keeps the entry from the last call.
	 */
	private IPinInformationServiceEntry pinInformationServiceEntry = null;

	public String getValue() {

		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		ISMCProject project = allocator.getProject();
		// The project is captured by the anonymous class, which works because it is never
		// reassigned.
		ServiceWriter<IPinInformationService> parsePinInformationtService = new ServiceWriter<IPinInformationService>(IPinInformationService.class){
		  protected void operation(IPinInformationService pinInformationService) {
		   	pinInformationServiceEntry = pinInformationService.getServiceEntry(project);
		   }
		};
		// This run must come before the getFun call, because that lookup reads the field that
		// operation sets.
		parsePinInformationtService.run();

		// The function name is built from the channel text, so channel "2" looks up "MSPI2SC".
		IPinFunction creator = pinInformationServiceEntry.getFun("MSPI" + allocator.getChannelLevel0() + "SC");

		IPinFunction allocate = null;
		// When the function is a port, it is used as is. When it is not a port, the port function
		// of its allocation is used, if it has one. Otherwise allocate stays null.
		if(creator != null){
			if(!creator.isPort()){
				if(creator.getAllocate() != null){
					allocate = creator.getAllocate().getPortFunction();
				}
			} else {
				allocate = creator;
			}
		}

		if(allocate != null){
			return allocate.getName();
		} else {
			// This is reached when the function is missing, or when it is not a port and has no
			// allocation.
			return "xxx";
		}

	}

}
