package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Tells whether the device of a project has the output pin function of a TAUD or TAUJ channel,
 * such as TAUD0O3 for unit "0" and channel "3", from the project's pin information.
 */
public class U2CTAUOptionPinTools {

	public boolean hasTaudOutPin(ISMCProject smcProject, String unit, String channel) {
		return containsFunction(smcProject, "TAUD" + unit + "O" + channel);
	}

	public boolean hasTaujOutPin(ISMCProject smcProject, String unit, String channel) {
		return containsFunction(smcProject, "TAUJ" + unit + "O" + channel);
	}

	private boolean containsFunction(ISMCProject smcProject, String functionId) {
		ServiceReader<IPinInformationService, Boolean> reader = new ServiceReader<IPinInformationService, Boolean>(IPinInformationService.class) {
			@Override
			protected Boolean operation(IPinInformationService service) {
				IPinInformationServiceEntry entry = service.getServiceEntry(smcProject);
				return entry.containsFun(functionId);
			}
		};
		return Boolean.TRUE.equals(reader.run());
	}
}
