/*
 * Service that returns the interrupt-information entry held for a given SMC project.
 */
package com.velrator.smc.service.device.interruptinformation;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IInterruptInformationService extends ISMCService {

	IInterruptInformationServiceEntry getServiceEntry(ISMCProject project);
}
