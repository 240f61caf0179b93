/*
 * Service that returns the peripheral-information entry held for a given SMC project.
 */
package com.velrator.smc.service.device.peripheralinformation;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IPeripheralInformationService extends ISMCService {

	IPeripheralInformationServiceEntry getServiceEntry(ISMCProject project);
}
