/*
 * Event carrying the output socket value calculator it was created with, returned unchanged by
 * getCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class OutputSockectValueCalculatorEvent {
	private IOutputSocketValueCalculator calculator;

	public OutputSockectValueCalculatorEvent(IOutputSocketValueCalculator calculator) {
		this.calculator = calculator;
	}

	public IOutputSocketValueCalculator getCalculator() {
		return calculator;
	}

}
