/*
 * Output-side calculator bound to an output socket through attachTo. It produces a formatted value
 * string and notifies listeners when that string changes.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public interface IOutputSocketValueCalculator {

	public void attachTo(IOutputSocket socket);

	public String getFormatedValue();

	public void addCalculateListener(IOutputSocketValueCalculatorLintener l);

	public void removeCalculateListener(IOutputSocketValueCalculatorLintener l);

}
