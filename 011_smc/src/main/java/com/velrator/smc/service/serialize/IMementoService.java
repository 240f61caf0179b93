package com.velrator.smc.service.serialize;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

/**
 * IMementoService is a service which can serialize project's information.
 * 
 * 
 */
@Deprecated
public interface IMementoService extends ISMCService {

	/**
	 * Get the service entry of the given project.
	 * 
	 * @param project Input project
	 * @return IMementoServiceEntry
	 */
	public IMementoServiceEntry getServiceEntry(ISMCProject project);

}
