/*
 * Service that returns the pin-information entry held for a given SMC project.
 */
package com.velrator.smc.service.device.pininformation;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IPinInformationService extends ISMCService {

	IPinInformationServiceEntry getServiceEntry(ISMCProject project);
}
