/*
 * A check bound to a problem service entry through initialize, which reports its findings as
 * problems.
 */
package com.velrator.smc.service.problem;

import java.util.Collection;

public interface IChecker {

	public void check();
	
	public void clean();
	
	public void initialize(IProblemServiceEntry entry);
	
	public Collection<IProblem> getProblems();
}
