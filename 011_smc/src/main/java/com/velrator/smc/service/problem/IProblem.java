/*
 * One reported problem: its type, description, where it arose and possible solutions.
 */
package com.velrator.smc.service.problem;

import java.util.Collection;

public interface IProblem {

	public IProblemType getType();
	
	public String getDescription();
	
	public IProblemSource getSource();
	
	public Collection<ISolution> getSolutions();
	
}
