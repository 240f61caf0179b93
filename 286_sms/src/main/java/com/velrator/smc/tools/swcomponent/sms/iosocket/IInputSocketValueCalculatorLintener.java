package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told when an input socket calculator's formatted value changes.
 */
public interface IInputSocketValueCalculatorLintener {

	public void formatedValueChanged(InputSockectValueCalculatorEvent e);
}
