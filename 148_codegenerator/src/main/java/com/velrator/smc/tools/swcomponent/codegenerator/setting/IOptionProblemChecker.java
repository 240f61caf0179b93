/*
 * Single-method source of an IProblem result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.service.problem.IProblem;

public interface IOptionProblemChecker {
	public IProblem getProblem();
}
