/*
 * Wraps a single output socket value calculator, set at construction and returned unchanged by its
 * getter.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class OutputSockectValueCalculatorEvent {
	private IOutputSocketValueCalculator calculator;
	
	public OutputSockectValueCalculatorEvent(IOutputSocketValueCalculator calculator) {
		this.calculator=calculator;
	}
	
	public IOutputSocketValueCalculator getCalculator(){
		return calculator;
	}
}
