/*
 * Problem checker for a diagram that keeps the diagram and a list of problems. Check adds nothing,
 * so getProblems stays empty, and clean only empties the list.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

import java.util.Collection;
import java.util.LinkedList;

public class DiagramProblemChecker implements IDiagramProblemChecker
{

	private Diagram diagram;
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public DiagramProblemChecker(Diagram diagram)
	{
		this.diagram = diagram;
	}

	public void check()
	{
		//Not implemented
	}

	public void clean()
	{
		problems.clear();
	}

	public Collection<IProblem> getProblems()
	{
		// Returns the live list rather than a copy.
		return problems;
	}

	public Diagram getDiagram()
	{
		return diagram;
	}

}
