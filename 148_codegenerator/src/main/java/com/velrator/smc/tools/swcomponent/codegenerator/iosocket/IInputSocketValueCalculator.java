/*
 * Contract for calculators that attach to an input socket and publish a formatted text form of its
 * value to listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketValueCalculator {

	public void attachTo(IInputSocket inputSocket);
	
	public String getFormatedValue();
	
	public void addCalculateListener(IInputSocketValueCalculatorLintener listener);
	
	public void removeCalculateListener(IInputSocketValueCalculatorLintener listener);
	
	
}
