package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told when an output socket calculator's formatted value changes.
 */
public interface IOutputSocketValueCalculatorLintener {

	public void formatedValueChanged(OutputSockectValueCalculatorEvent e);
}
