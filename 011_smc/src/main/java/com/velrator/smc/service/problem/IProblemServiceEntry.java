/*
 * Per-project problem store with three ways to run checks (auto, explicit and muted), a clean
 * operation, and access to results and project.
 */
package com.velrator.smc.service.problem;

import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

import java.util.Collection;

public interface IProblemServiceEntry  extends ISMCServiceEntry {

	public void autoCheck();
	
	public void check();
	
	public void muteCheck();
	
	public void clean();
	
	public Collection<IProblem> getProblems();
	
	public ISMCProject getProject();
}
