/*
 * Problem service that gives each SMC project an IProblemServiceEntry. getServiceEntry fetches the
 * entry through the inherited getSMCServiceEntry and narrows its type, while createServiceEntry is
 * the hook that builds a ProblemServiceEntry bound to this service and the project.
 */
package com.velrator.smc.internal.service.problem;

import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class ProblemService extends AbstractSMCService implements IProblemService
{

	/**
	 * Standard constructor
	 */
	public ProblemService()
	{
		super();
	}

	@Override
	public IProblemServiceEntry getServiceEntry(ISMCProject project)
	{
		return (IProblemServiceEntry) getSMCServiceEntry(project);
	}

	@Override
	protected ISMCServiceEntry createServiceEntry(ISMCProject project)
	{
		return new ProblemServiceEntry(this, project);
	}

}
