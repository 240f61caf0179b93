/*
 * Service contract that hands out the peripheral service entry for a given project.
 */
package com.velrator.smc.service.peripheral;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IPeripheralService extends ISMCService
{
    IPeripheralServiceEntry getServiceEntry(ISMCProject project);
}
