/*
 * Callback registered through IOutputSocketValueCalculator.addCalculateListener;
 * formatedValueChanged receives an OutputSockectValueCalculatorEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IOutputSocketValueCalculatorLintener
{
    public void formatedValueChanged(OutputSockectValueCalculatorEvent event);
}
