/*
 * A fix with a readable description, carried out by calling apply.
 */
package com.velrator.smc.service.problem;

public interface ISolution {

	public String getDescription();
	
	public void apply();
}
