/*
 * Service that hands out the problem-tracking entry belonging to a given project.
 */
package com.velrator.smc.service.problem;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;

public interface IProblemService extends ISMCService {

	public IProblemServiceEntry getServiceEntry(ISMCProject project);
}
