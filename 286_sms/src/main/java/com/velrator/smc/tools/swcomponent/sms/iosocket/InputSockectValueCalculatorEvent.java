/*
 * Event carrying the calculator whose formatted value changed to
 * IInputSocketValueCalculatorLintener.formatedValueChanged.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputSockectValueCalculatorEvent {

	private IInputSocketValueCalculator calculator;

	public InputSockectValueCalculatorEvent(IInputSocketValueCalculator calculator) {
		this.calculator = calculator;
	}

	public IInputSocketValueCalculator getCalculator() {
		return this.calculator;
	}
}
