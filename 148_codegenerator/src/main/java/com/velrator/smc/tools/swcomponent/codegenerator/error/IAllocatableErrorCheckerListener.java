/*
 * Receives the Setted and Resetted events fired by AllocatableErrorChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.error;

@Deprecated
public interface IAllocatableErrorCheckerListener {

	public void errorChanged(AllocatableErrorCheckerEvent event);	
}
