/*
 * Exposes check, getProblems and clean for problems found in a configuration.
 */
package com.velrator.smc.tools.swcomponent.problem;

import com.velrator.smc.service.problem.IProblem;

import java.util.Collection;

public interface IConfigurationProblemChecker {

	Collection<IProblem> getProblems();

	void check();
	
	void clean();
	
	
}
