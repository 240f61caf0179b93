package com.velrator.smc.service;

import com.velrator.smc.service.project.ISMCProject;

/**
 * 
 * The <code>ISMCService</code> is the base interface of the SMC services, which is
 * extended by each sub-system.
 * 
 *
 */
public interface ISMCService
{
    /**
     * Determines if the service contains an entry associated with the given <code>project</code>.
     * 
     * @param project
     *          identifies the entry with which to search.
     * @return
     *          <code>true</code> if an entry can be found for the given
     *          <code>project</code>.  <code>false</code> if no entry exists for
     *          the given project.
     */
    boolean containsServiceEntry(ISMCProject project);

    /**
     * Loads an entry of this service for the given project.  The service will
     * maintain a reference to the entry until the entry is released.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations.
     * 
     * @param project reference for the returning this service's data.
     */
    void loadServiceEntry(ISMCProject project);

    /**
     * Gets an entry of this service for the given project.
     * 
     * @param project reference for the returning this service's data.
     * @return the service data entry for the given <code>project</code>.
     */
    ISMCServiceEntry getSMCServiceEntry(ISMCProject project);

    /**
     * Releases an entry of this service.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations.
     * 
     * @param project the project whose entry of this service is to be released.
     */
    void releaseServiceEntry(ISMCProject project);
}
