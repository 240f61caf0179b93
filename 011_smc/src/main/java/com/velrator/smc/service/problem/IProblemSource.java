/*
 * Names where a problem came from and can navigate there.
 */
package com.velrator.smc.service.problem;

public interface IProblemSource {

	public String getName();

	public void navigate();
}
