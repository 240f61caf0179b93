package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Calculator bound to an input socket through attachTo. It produces a formatted value string and
 * notifies listeners when that string changes.
 */
public interface IInputSocketValueCalculator {

	public void attachTo(IInputSocket socket);

	public String getFormatedValue();

	public void addCalculateListener(IInputSocketValueCalculatorLintener l);

	public void removeCalculateListener(IInputSocketValueCalculatorLintener l);

}
