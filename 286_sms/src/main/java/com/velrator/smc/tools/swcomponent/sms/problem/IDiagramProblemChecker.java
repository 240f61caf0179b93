/*
 * Interface that ConfigurationProblemChecker obtains from the diagram's adapter. It calls check
 * and then reads getProblems, and calls clean when it clears its own problems.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import java.util.Collection;

public interface IDiagramProblemChecker
{
	void check();
	void clean();
	Collection<IProblem> getProblems();
	Diagram getDiagram();
}
