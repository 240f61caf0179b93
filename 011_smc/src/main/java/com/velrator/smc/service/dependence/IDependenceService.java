package com.velrator.smc.service.dependence;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

/**
 * 
 * The <code>IDependenceService</code> represents the smart dependence service, 
 * any dependence management may base on this service. Different services 
 * may use different namespace to identifies different dependence. So the dependence 
 * which in one namespace will not related to the one in other namespaces.
 * 
 *
 */
public interface IDependenceService extends ISMCService
{
    /**
     * Gets an entry of this dependence service for the given project.
     * 
     * @param project reference for the returning this service's data.
     * @return the service data entry for the given <code>project</code>.
     */
    IDependenceServiceEntry getServiceEntry(ISMCProject project);
}
